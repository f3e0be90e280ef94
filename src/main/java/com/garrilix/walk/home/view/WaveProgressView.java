/*
 * Draws a filled progress level whose top edge is two sine waves sliding sideways, clipped to a
 * shape with a curved bottom. onSizeChanged has to run before onDraw, because it builds the base
 * sine table, the clip path and the per-frame shift speeds for the current size. Each onDraw
 * rotates the base table into one copy per wave and fills vertical lines from each wave edge down
 * to the bottom. It then advances both offsets and requests another frame while waveHeight is
 * above zero. startWave drives progress from 3 to 100 in an endless ValueAnimator loop; stopWave
 * cancels it and blocks further updates through the stopped flag.
 */
package com.garrilix.walk.home.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.garrilix.walk.R;

/**
 * 水波纹进度条
 */
public class WaveProgressView extends View {
    /**
     * 波浪颜色
     */
    private final int defaultWaveColor = Color.parseColor("#a1ccf2");
    private int waveColor;
    /**
     * 最大进度值
     */
    private int max;
    /**
     * 当前进度
     */
    private int progress;
    /**
     * 控件宽度
     */
    private int width;
    /**
     * 控件高度
     */
    private int height;
    /**
     * 波峰距离中心位置高度
     */
    private float waveHeight;
    /**
     * One sine period across the width, shifted so its values run from -2 × waveHeight to 0; it is
     * rebuilt on every size change.
     */
    private float[] waveY;
    /**
     * Rotated copies of waveY, one per wave, refilled on every draw from that wave's offset.
     */
    private float[] firstWaveY;
    private float[] secondWaveY;
    private Path wavePath;
    private Paint firstWavePaint;
    private Paint secondWavePaint;
    /**
     * 第一条波纹x偏移
     */
    private int firstWaveOffset;
    /**
     * 第二条波纹x偏移
     */
    private int secondWaveOffset;
    /**
     * Runs on each repeat of the wave animator.
     */
    private Runnable repeatListener;
    protected Context context;
    /**
     * 第一条波纹平移的速度
     */
    private int firstWaveSpeed;
    /**
     * 第二条波纹平移的速度
     */
    private int secondWaveSpeed;

    private ValueAnimator waveAnimator;

    /**
     * When set, animator updates no longer change progress, even if a frame is still delivered.
     */
    private boolean stopped;

    public WaveProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    //创建波纹进度条的动画
    private void createWaveAnimator() {
        // Values 3 to 100 are cut to int progress, so with the default max of 100 each 3.5 s loop
        // fills the view from 3 percent to full.
        waveAnimator = ValueAnimator.ofFloat(3f, 100f);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.setDuration(3500);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);

        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (Float) animation.getAnimatedValue();
                if (!stopped) {
                    setProgress((int) progress);
                }
            }
        });

        waveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Called once per loop of the infinite animator, never at its end.
                if (repeatListener != null) {
                    repeatListener.run();
                }
            }
        });
    }

    // 平移两条波纹的偏移量
    private void shiftWaves() {
        // Rotates left by the offset, so firstWaveY[j] = waveY[(j + offset) % width]. With width 4
        // and offset 1, [a,b,c,d] becomes [b,c,d,a]. An offset equal to the width copies the whole
        // array in the first call and nothing in the second.
        System.arraycopy(waveY, firstWaveOffset, firstWaveY, 0, waveY.length - firstWaveOffset);
        System.arraycopy(waveY, 0, firstWaveY, waveY.length - firstWaveOffset, firstWaveOffset);

        System.arraycopy(waveY, secondWaveOffset, secondWaveY, 0, waveY.length - secondWaveOffset);
        System.arraycopy(waveY, 0, secondWaveY, waveY.length - secondWaveOffset, secondWaveOffset);
    }


    /**
     * The cast truncates, so a fractional pixel result is rounded down.
     */
    private int dpToPx(Context mContext, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 初始化相关资源
     *
     * @param context 上下文
     * @param attrs   属性
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveProgressView);
        waveColor = typedArray.getColor(R.styleable.WaveProgressView_wave_color, defaultWaveColor);
        max = typedArray.getInt(R.styleable.WaveProgressView_wave_max, 100);
        // getDimension returns pixels, so the default 15 is 15 px regardless of density.
        waveHeight = typedArray.getDimension(R.styleable.WaveProgressView_wave_height, 15);

        wavePath = new Path();
        firstWavePaint = new Paint();
        firstWavePaint.setStyle(Paint.Style.FILL);
        firstWavePaint.setColor(waveColor);
        firstWavePaint.setAntiAlias(false);


        secondWavePaint = new Paint();
        secondWavePaint.setStyle(Paint.Style.FILL);
        secondWavePaint.setColor(waveColor);
        secondWavePaint.setAntiAlias(false);

        // Runs before any size is known, so it only stores the value and requests a redraw.
        setProgress(typedArray.getInt(R.styleable.WaveProgressView_wave_progress, 0));
        typedArray.recycle();
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clip applies only until restore, so it does not carry over to the next draw.
        canvas.save();
        //限制绘制在波浪图形内部
        canvas.clipPath(wavePath);
        shiftWaves();
        //当前进度转化成Y轴坐标
        float percent = progress / (float) max;
        // Progress 50 of max 100 in a 200 px view puts the level line at y = 100. Subtracting a
        // wave value between -2 × waveHeight and 0 places the edge between that line and 2 ×
        // waveHeight below it.
        float y = height - (percent * height);
        for (int i = 0; i < width; i++) {
            canvas.drawLine(i, y - firstWaveY[i], i, height, firstWavePaint);
        }
        // The second wave is painted over the first, so with setWaveColors the second colour
        // covers every column its edge reaches.
        for (int i = 0; i < width; i++) {
            canvas.drawLine(i, y - secondWaveY[i], i, height, secondWavePaint);
        }

        canvas.restore();
        // 改变两条波纹的移动点
        firstWaveOffset += firstWaveSpeed;
        secondWaveOffset += secondWaveSpeed;
        if (firstWaveOffset >= width) {
            firstWaveOffset = 0;
        }
        if (secondWaveOffset > width) {
            secondWaveOffset = 0;
        }
        //波高大于0时持续刷新
        if (waveHeight > 0)
            postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilds every size-dependent value. Wave speeds scale with width against 330 dp in
        // integer math: width 660 px at density 2 gives 660 × 8 / 660 = 8 px per frame for the
        // first wave and 12 for the second.
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        waveY = new float[width];
        firstWaveY = new float[width];
        secondWaveY = new float[width];
        // One full period spans the width. At i = width / 4, sin is 1 and waveY is 0, which puts
        // the crest on the level line; at 3/4 width it reaches -2 × waveHeight.
        final float angleStep = (float) (2 * Math.PI / width);
        for (int i = 0; i < width; i++) {
            waveY[i] = (float) (waveHeight * Math.sin(i * angleStep) - waveHeight);
        }
        // The clip is rebuilt for the new size, so the old contours are dropped first.
        wavePath.reset();
        wavePath.moveTo(0, 0);
        wavePath.lineTo(width, 0);
        wavePath.lineTo(width, height - 15);
        // The curve's midpoint lands at 0.25(h - 15) + 0.5(h + 15) + 0.25(h - 15) = h, so the
        // bottom edge bows from height - 15 at both sides down to the full height at the centre.
        wavePath.quadTo(((float) width / 2), height + 15, 0, height - 15);
        wavePath.close();


        //水波1的速度
        firstWaveSpeed = (width * dpToPx(context, 4)) / dpToPx(context, 330);
        //水波2的速度
        secondWaveSpeed = (width * dpToPx(context, 6)) / dpToPx(context, 330);

    }

    /**
     * 为波纹进度条的动画设置监听器
     *
     * @param listener 动画重复时执行的回调
     */
    public void setAnimatorRepeatListener(Runnable listener) {
        repeatListener = listener;
    }

    /**
     * 设置最大值
     */
    public void setMax(int max) {
        // Takes effect on the next draw, which divides progress by this value.
        this.max = max;
        invalidate();
    }

    /**
     * 设置当前进度
     *
     * @param progress 当前进度
     */
    @SuppressLint("DefaultLocale")
    public void setProgress(int progress) {
        // postInvalidate lets this be called off the UI thread; it only stores the value and
        // schedules a draw.
        this.progress = progress;
        postInvalidate();
    }

    /**
     * 设置波纹颜色
     *
     * @param color 颜色值
     */
    public void setWaveColor(int color) {
        firstWavePaint.setColor(color);
        secondWavePaint.setColor(color);
        invalidate();
    }

    // 开始波纹进度条动画
    public void startWave() {
        // An animator from an earlier start is cancelled before it is replaced.
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        createWaveAnimator();
        // Cleared before start so the new animator's updates reach setProgress.
        stopped = false;
        waveAnimator.start();
    }

    // 设置波纹的颜色
    public void setWaveColors(int color, int bgColor) {
        // Gives each wave its own colour, unlike setWaveColor, which paints both alike.
        firstWavePaint.setColor(color);
        secondWavePaint.setColor(bgColor);
        invalidate();
    }

    // 波纹是否在进行波纹动画
    public boolean isWaving() {
        // False after stopWave even if the animator object still exists.
        return !stopped && waveAnimator != null && waveAnimator.isRunning();
    }

    //停止波纹进度条的动画
    public void stopWave() {
        // The flag is set before cancel, so any update that still arrives leaves progress
        // unchanged.
        stopped = true;
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
    }
}
