/*
 * Bridges a GLSurfaceView render loop and touch input to native code through Natives. GL callbacks
 * run on the render thread: the first onSurfaceChanged initialises the native side with the
 * surface size, and each onDrawFrame asks it to render. Touch and purchase handlers pass their
 * arguments on unchanged, and the frame interval in nanoseconds is pushed to Natives.
 */
package com.dorvovio.mercenaryheroes.gptouchplus;

import android.graphics.Paint;
import android.opengl.GLSurfaceView;

import com.dorvovio.mercenaryheroes.Natives;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GpTouchRenderer implements GLSurfaceView.Renderer {

    /**
     * Set by every constructor call, so it refers to the most recently created renderer.
     */
    public static GpTouchRenderer mRenderer;
    public boolean bfirstNativeInit = false;

    private final static long NANOSECONDSPERSECOND = 1000000000L;
    private final static long NANOSECONDSPERMINISECOND = 1000000L;
    /**
     * One sixtieth of a second in nanoseconds: 1.0 / 60 * 1,000,000,000 is about 16,666,666.7, cut
     * to 16,666,666 by the cast.
     */
    private static long animationInterval = (long)(1.0 / 60 * GpTouchRenderer.NANOSECONDSPERSECOND);
    private static Paint mLabelPaint;

    private long last;

    private GL10 mGL = null;


    public GpTouchRenderer()
    {
        mRenderer = this;

        mLabelPaint = new Paint();
        mLabelPaint.setTextSize(32);
        mLabelPaint.setAntiAlias(true);
        mLabelPaint.setARGB(0xff, 0x00, 0x00, 0x00);

        // Natives receives the interval here and again on each setAnimationInterval.
        Natives.mAnimationInterval = animationInterval;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        // the native side is initialised only on the first surface change
        if(!bfirstNativeInit)
        {
    	bfirstNativeInit = true;
        // Later calls with a new width or height are not passed to Natives.
        Natives.nativeInit(w, h);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {

        Natives.nativeRender();
    }

    public void handleActionDown(int id, float x, float y)
    {
        Natives.nativeTouchesBegin(id, x, y);
    }

    public void handleActionUp(int id, float x, float y)
    {
        Natives.nativeTouchesEnd(id, x, y);
    }

    public void handleAtcionClear(int id, float x, float y)
    {
        Natives.nativeTouchesClear(id, x, y);
    }

    public void handleActionCancel(int id[], float x[], float y[])     {         }

    public void handleActionMove(int id[], float x[], float y[])
    {
        Natives.nativeTouchesMove(id, x, y);
    }

    public void handlePurchaseState(int state,int data) {
    	Natives.nativePurchaseState(state,data);
    }
    
    public static void setAnimationInterval(double interval){
    	// Converts seconds to nanoseconds, truncating: 0.5 gives 500,000,000 and 1.0 / 30 gives
    	// 33,333,333.
    	GpTouchRenderer.animationInterval = (long)(interval * GpTouchRenderer.NANOSECONDSPERSECOND);
    	Natives.mAnimationInterval = GpTouchRenderer.animationInterval;
    }
}
