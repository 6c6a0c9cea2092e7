/*
 * Turns Android touch events into calls on a GpTouchRenderer that run on the GL thread. The
 * constructor asks for an OpenGL ES 2 context and installs the renderer. onTouchEvent then copies
 * pointer ids and coordinates out of each MotionEvent and posts a runnable with queueEvent, which
 * GLSurfaceView runs on its render thread in the order posted. A static flag chooses between a
 * multi-touch path that keeps real pointer ids and a single-touch path that reports every touch as
 * pointer 0. detectOpenGLES20 lets a caller check device support before creating the view.
 */
package com.dorvovio.mercenaryheroes.gptouchplus;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Method;

public class GpTouchGLSurfaceView extends GLSurfaceView {

    /**
     * Static, so one setting covers every instance; true sends events through the pointer-id path
     * of onTouchEvent, false through the path that reports every touch as pointer 0.
     */
    public static boolean mIsMultiTouchSupported = true;
    public int mActivePointerId = -1;
    public int mMovePointerId = -1;
    public int mPointX;
    public int mPointY;

    private SurfaceHolder mHolder;
    /**
     * Created in the constructor; every queued runnable calls into it on the GL thread, not the UI
     * thread.
     */
    GpTouchRenderer mRenderer;

    /**
     * reqGlEsVersion holds the major version in its upper 16 bits and the minor in the lower 16,
     * so 0x00020000 is 2.0: a device reporting 0x00030000 passes and one reporting 0x00010001
     * fails.
     */
    public static boolean detectOpenGLES20(Activity context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        return (info.reqGlEsVersion >= 0x00020000);
    }

    public GpTouchGLSurfaceView(Context context) {
        super(context);

        // GLSurfaceView accepts this only before setRenderer, which starts the render thread.
        setEGLContextClientVersion(2);

        mRenderer = new GpTouchRenderer();
        setRenderer(mRenderer);

        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        init();
    }

    private void init() {

        mHolder = this.getHolder();

        mHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
    }

    private static Method mFindPointerIndex;
    private static Method mGetPointerId;
    private static Method mGetX;
    private static Method mGetY;

    @Override
    public boolean onTouchEvent(final MotionEvent me) {
        if (mIsMultiTouchSupported) {
            final int action = me.getAction();
            int pointerCount = me.getPointerCount();

            // Values are copied now, on the UI thread, because the runnables run later on the GL
            // thread after this method has returned and the event is no longer read.
            final int pointerIds[] = new int[pointerCount];
            final float xs[] = new float[pointerCount];
            final float ys[] = new float[pointerCount];

            for(int i = 0; i < pointerCount; ++i) {
                pointerIds[i] = me.getPointerId(i);
                xs[i] = me.getX(i);
                ys[i] = me.getY(i);
            }
            // Masking drops the pointer-index bits, so a second finger's down event, 0x0105,
            // matches ACTION_POINTER_DOWN (5) with index 1.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    // ACTION_DOWN starts a gesture with a single pointer, so index 0 is the finger
                    // that touched.
                    final int id = me.getPointerId(0);
                    final float x = xs[0];
                    final float y = ys[0];
                    queueEvent(new Runnable(){
                        public void run() {
                            mRenderer.handleActionDown(id, x, y);
                        }});

                    return true;
                }

                case MotionEvent.ACTION_POINTER_DOWN: {
                    // the upper byte of the action holds the pointer index
                    final int i = action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int id = me.getPointerId(i);
                    final float x = me.getX(i);
                    final float y = me.getY(i);

                    queueEvent(new Runnable(){
                        public void run() {
                            mRenderer.handleActionDown(id, x, y);
                        }});

                    return true;
                }

                case MotionEvent.ACTION_UP: {
                    // ACTION_UP comes when the last pointer lifts, and that pointer is then at
                    // index 0.
                    final int id = me.getPointerId(0);
                    final float x = xs[0];
                    final float y = ys[0];

                    queueEvent(new Runnable(){
                        public void run() {
                            mRenderer.handleActionUp(id, x, y);
                        }});

                    return true;
                }

                case MotionEvent.ACTION_POINTER_UP: {
                    // Decoded the same way as the pointer-down index; the lifted pointer is still
                    // present in this event, so its last position is what gets reported.
                    final int i = action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int id = me.getPointerId(i);
                    final float x = me.getX(i);
                    final float y = me.getY(i);

                    queueEvent(new Runnable(){
                        public void run() {
                            mRenderer.handleActionUp(id, x, y);
                        }});

                    return true;
                }

                case MotionEvent.ACTION_CANCEL: {
                    queueEvent(new Runnable() {
                        public void run() {
                        }
                    });
                    return true;
                }

                case MotionEvent.ACTION_MOVE: {
                    // One runnable carries all pointers at once; the arrays were made fresh for
                    // this event, so each queued move keeps its own snapshot even if later events
                    // arrive first.
                    queueEvent(new Runnable(){
                        public void run() {
                            mRenderer.handleActionMove(pointerIds, xs, ys);
                        }});
                    return true;
                }
            }
        } else {
            // Single-touch path: only the first pointer is read, and every event is reported as
            // pointer id 0.
            final float x = me.getX();
            final float y = me.getY();

            // These arrays are filled inside the move runnable, on the GL thread, and a new set is
            // made for each event.
            final int pointerIds[] = new int[1];
            final float xs[] = new float[1];
            final float ys[] = new float[1];

            // The raw action is compared without masking, so pointer events carrying index bits,
            // such as 0x0105, match no case and are only consumed.
            switch (me.getAction()) {


                case MotionEvent.ACTION_DOWN:
                    queueEvent(new Runnable() {
                        public void run() {
                            mRenderer.handleActionDown(0, x, y);
                        }
                    });
                    break;

                case MotionEvent.ACTION_UP:
                    queueEvent(new Runnable() {
                        public void run() {
                            mRenderer.handleActionUp(0, x, y);
                        }
                    });
                    break;

                case MotionEvent.ACTION_MOVE:
                    queueEvent(new Runnable() {
                        public void run() {
                            pointerIds[0] = 0;
                            xs[0] = x;
                            ys[0] = y;

                            mRenderer.handleActionMove(pointerIds, xs, ys);
                        }
                    });
                    break;
            }
        }

        // Every event is reported as handled, including actions no case matches, so the view keeps
        // receiving the rest of the gesture.
        return true;
    }
}
