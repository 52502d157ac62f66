// Stand-in for barcodescanner-zbar's Result: a decoded code's text and symbology.
package me.dm7.barcodescanner.zbar;

public class Result {
    private String contents;
    private BarcodeFormat barcodeFormat;

    public void setContents(String contents) { this.contents = contents; }

    public void setBarcodeFormat(BarcodeFormat barcodeFormat) { this.barcodeFormat = barcodeFormat; }

    public BarcodeFormat getBarcodeFormat() { return barcodeFormat; }

    public String getContents() { return contents; }
}
