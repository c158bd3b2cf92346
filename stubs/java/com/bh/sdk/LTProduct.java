package com.bh.sdk;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): the product of a payment. */
public class LTProduct {
    private String productId;
    private String productName;
    private String productDesc;
    private String price;
    private String buyNum;
    private String currency;
    private String extension;
    private String currencyType;
    private String gamedDeliverUrl;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setGamedDeliverUrl(String gamedDeliverUrl) {
        this.gamedDeliverUrl = gamedDeliverUrl;
    }

    @Override
    public String toString() {
        return "LTProduct{productId=" + productId + ", productName=" + productName + ", productDesc=" + productDesc
                + ", price=" + price + ", buyNum=" + buyNum + ", currency=" + currency + ", currencyType=" + currencyType
                + ", extension=" + extension + ", deliverUrl=" + gamedDeliverUrl + "}";
    }
}
