/*
 * Acts as an Agora video sink that draws remote frames onto a SurfaceView, blurring byte-array
 * frames with OpenCV before drawing them. Every constructor registers the view with a
 * BaseVideoRenderer, which does the EGL drawing. init should be called before onInitialize,
 * because onInitialize reads the EGL context and optional drawer settings that init stores. The
 * media engine then drives onStart, the consume methods, onStop and onDispose, and each is
 * forwarded to the renderer. Byte-array frames are shrunk to half size and blurred; byte-buffer
 * and texture frames pass through unchanged.
 */
package com.brilafen.student.room.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.gl.RendererCommon;
import io.agora.rtc.mediaio.BaseVideoRenderer;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.utils.ThreadUtils;

import java.nio.ByteBuffer;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class RemoteBlurView extends SurfaceView implements SurfaceHolder.Callback, IVideoSink {
    private static final String TAG = "RemoteBlurView";
    private int[] mConfigAttributes;
    private EglBase.Context mEglContext;
    private BaseVideoRenderer mRender = new BaseVideoRenderer(TAG);
    private RendererCommon.GlDrawer mDrawer;

    public RemoteBlurView(Context context) {
        super(context);
        mRender.setRenderView(this,this);
    }

    public RemoteBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRender.setRenderView(this,this);
    }

    public RemoteBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRender.setRenderView(this,this);
    }

    public void init(EglBase.Context contxt){
        mEglContext = contxt;
    }

    /**
     * The config attributes and drawer take effect only when both are non-null. Otherwise
     * onInitialize falls back to initializing the renderer with the context alone.
     */
    public void init(EglBase.Context sharedContext,
               int[] configAttributes, RendererCommon.GlDrawer drawer) {
        mEglContext = sharedContext;
        mConfigAttributes = configAttributes;
        mDrawer = drawer;
    }

    @Override
    public long getEGLContextHandle() {
        return mRender.getEGLContextHandle();
    }

    @Override
    public int getBufferType() {
        // Asks for byte-array RGBA frames, so consumeByteArrayFrame receives 4 bytes per pixel.
        // That is the layout the CV_8UC4 Mat in the blur expects.
        return MediaIO.BufferType.BYTE_ARRAY.intValue();
    }

    @Override
    public int getPixelFormat() {
        return MediaIO.PixelFormat.RGBA.intValue();
    }

    public void setMirror(boolean mirror){
        mRender.getEglRender().setMirror(mirror);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.i(TAG,"custom surfaceView created");
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.i(TAG,"surfaceChanged: format:" + format + "size:" + width + "height" + height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    @Override
    public boolean onInitialize() {
        if (mConfigAttributes != null && mDrawer != null) {
            mRender.init(mEglContext, mConfigAttributes, mDrawer);
        } else {
            mRender.init(mEglContext);
        }
        return true;
    }

    @Override
    public boolean onStart() {
        return mRender.start();
    }

    @Override
    public void onStop() {
        mRender.stop();
    }

    @Override
    public void onDispose() {
        mRender.release();
    }

    @Override
    public void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, long ts) {
        mRender.consume(buffer, format, width, height,rotation, ts);
    }

    @Override
    public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long ts) {
        long start = System.currentTimeMillis();
        // A 640x480 frame comes back as a 320x240 RGBA array of 320*240*4 = 307200 bytes.
        data = gaussianBlurwithOpenCv(data,width,height,0.5f);

        long cost = System.currentTimeMillis() - start;

        Log.e(TAG,"width:" + width + "height:" + height + "format:" + format + "cost:" + cost);
        // the blurred frame is half the original size
        mRender.consume(data, format, (int)(width * 0.5f),(int)(height * 0.5f),rotation, ts);
    }

    @Override
    public void consumeTextureFrame(int tex, int format, int width, int height, int rotation, long ts, float[] mtx) {
        mRender.consume(tex, format, width, height, rotation, ts, mtx);
    }

    /**
     * Sets the renderer's aspect ratio from the view bounds; a view 1080 wide and 720 tall gives
     * 1.5. checkIsOnMainThread enforces that this runs on the main thread.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ThreadUtils.checkIsOnMainThread();
        mRender.getEglRender().setLayoutAspectRatio((float) (r - l) / (float) (b - t));
    }

    private byte[] gaussianBlurwithOpenCv(byte[] img_data,int width,int height,float scale){
        try{
            Log.e(TAG,"org data size:" + img_data.length);
            Log.e(TAG,"format data size:" + ((height + 1) / 2 + height) +  "width:" + width);
            // Rows come from height and columns from width, with 4 channels. put fills the Mat
            // from the start of img_data, so the array should hold width*height*4 bytes.
            Mat img_mat = new Mat(height,width, CvType.CV_8UC4);
            img_mat.put(0,0,img_data);

            // Size takes width (columns) first, then height. With scale 0.5 both sides are halved,
            // so the blur below works on a quarter of the original pixels.
            Size samllSize = new Size(img_mat.cols() * scale,img_mat.rows() * scale);
            Mat samllMat = new Mat(samllSize,CvType.CV_8UC4);
            Imgproc.resize(img_mat,samllMat,samllSize);
            Mat outMat = new Mat();
            // Uses a 17x17 kernel with a sigma of 5 in both directions.
            Imgproc.GaussianBlur(samllMat,outMat,new Size(17,17),5,5);

            img_mat.release();
            samllMat.release();

            // The output length follows outMat's size. For a 320x240 RGBA Mat that is 320*240*4
            // bytes.
            byte[] out_data = new byte[outMat.cols()*outMat.rows()*outMat.channels()];
            outMat.get(0,0,out_data);

            outMat.release();

            return out_data;
        }catch (Exception e){
            return  null;
        }
    }
}
