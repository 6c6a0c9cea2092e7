/*
 * Stand-in for AdMob's banner AdView (Play services ads), a view that layouts inflate. There is no
 * ad server here: loads answer as AdRequest says, and shown, the view is a plain grey box of
 * banner size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        AdRequest.answerLoad(() -> mAdListener);
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void pause() {
    }

    public void resume() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(AdSize.BANNER.getWidthInPixels(getContext()),
                AdSize.BANNER.getHeightInPixels(getContext()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.GRAY);
    }
}
