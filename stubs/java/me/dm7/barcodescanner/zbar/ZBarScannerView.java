// Stand-in for barcodescanner-zbar's ZBarScannerView, whose ZBar decoder is a native library that
// can't load here: the same camera view (barcodescanner-core's BarcodeScannerView, which runs the
// camera and its preview), decoding each preview frame's luminance with ZXing instead of ZBar, in
// the formats set, and handing a code read to the result handler on the main thread.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public class ZBarScannerView extends BarcodeScannerView {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final MultiFormatReader reader = new MultiFormatReader();
    private List<BarcodeFormat> formats = new ArrayList<>();
    private ResultHandler resultHandler;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public ZBarScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        setupScanner();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void setupScanner() {
        List<com.google.zxing.BarcodeFormat> possible = new ArrayList<>();
        for (BarcodeFormat f : formats) possible.add(zxing(f));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
        reader.setHints(hints);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            com.google.zxing.Result read = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            final Result result = new Result();
            result.setContents(read.getText());
            for (BarcodeFormat f : formats) if (zxing(f) == read.getBarcodeFormat()) result.setBarcodeFormat(f);
            final ResultHandler handler = resultHandler;
            // one code a time: the handler resumes the preview for the next (resumeCameraPreview)
            resultHandler = null;
            stopCameraPreview();
            new Handler(Looper.getMainLooper()).post(() -> handler.handleResult(result));
        } catch (ReaderException e) {
            camera.setOneShotPreviewCallback(this);
        } finally {
            reader.reset();
        }
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        super.resumeCameraPreview();
    }

    private static com.google.zxing.BarcodeFormat zxing(BarcodeFormat format) {
        if (format == BarcodeFormat.EAN8) return com.google.zxing.BarcodeFormat.EAN_8;
        if (format == BarcodeFormat.EAN13) return com.google.zxing.BarcodeFormat.EAN_13;
        return com.google.zxing.BarcodeFormat.QR_CODE;
    }
}
