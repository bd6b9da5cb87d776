/*
 * Photo eraser screen: EraserView shows an editable mask copy of MainActivity.faceBitmap, and the
 * user can cut pixels away or paint them back from the source, with MainActivity.suitBitmap in a
 * separate image view. Depending on eraseMode, touches either draw brush strokes onto the mask or
 * pan, pinch-zoom and rotate the displayed image. Each finished stroke is stored in erasePaths
 * with its matrix and paint, so undo and redo rebuild the mask by replaying the list over the
 * untouched source. Apply switches to move mode, shows the loader and runs EraseTask, which posts
 * SaveCacheRunnable and, a second later, OpenEditorRunnable.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.AdManager;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.model.StrokeState;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;

public class ErasImageActivity extends AppCompatActivity {

    /**
     * Same reference as MainActivity.faceBitmap; it goes to EraserView both as its input and,
     * through setBitmap, as the source that every redraw starts from.
     */
    private Bitmap originalBitmap;
    RelativeLayout captureLayout;
    private LinearLayout undoButton;
    private LinearLayout redoButton;
    private LinearLayout eraseButton;
    private LinearLayout repairButton;
    private LinearLayout zoomButton;
    ImageView eraseImage;
    ImageView undoImage;
    ImageView redoImage;
    ImageView repairImage;
    ImageView zoomImage;
    TextView eraseText;
    TextView undoText;
    TextView redoText;
    TextView repairText;
    TextView zoomText;
    private Bitmap suitBitmap;
    /**
     * Size and offset sliders; their listeners get this activity and are attached only in
     * bindListeners, after initViews has set the starting values.
     */
    private SeekBar sizeSeekBar;
    private SeekBar offsetSeekBar;

    EraserView eraserView;
    RelativeLayout canvasContainer;
    ImageView suitImage;
    MKLoader loader;

    /**
     * Strokes currently applied to the mask, replayed in order by redrawPaths. undo() moves the
     * last one into undonePaths and redo() moves it back; a new stroke empties undonePaths.
     */
    ArrayList<StrokeState> erasePaths = new ArrayList<>();
    ArrayList<StrokeState> undonePaths = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If showAd throws, the exception is caught and ignored, so the editor still opens.
        try {
            AdManager.getInstance().showAd(this);
        }
        catch (Exception e){
        }
        // The layout must be set before initViews looks up views, and initViews must run before
        // bindListeners, which calls methods on the buttons it found.
        setContentView(R.layout.activity_eraser);
        initViews();
        bindListeners();
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eraser_menu, menu);
        return true;
    }


    /**
     * Every item, known or not, is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.reset:
                eraserView.showResetDialog();
                break;
            case R.id.apply:
                // With eraseMode off, onDraw draws only the mask, without the brush cursor circles
                // and thumb.
                eraserView.enableZoomMode();
                captureLayout.setDrawingCacheEnabled(true);
                loader.setVisibility(View.VISIBLE);
                new EraseTask().execute();
                break;
        }
        return true;
    }

    private void bindListeners() {
        this.eraseButton.setOnClickListener(new EraseToolClickListener(this));
        this.undoButton.setOnClickListener(new UndoToolClickListener(this));
        this.redoButton.setOnClickListener(new RedoToolClickListener(this));
        this.repairButton.setOnClickListener(new RepairToolClickListener(this));
        this.zoomButton.setOnClickListener(new ZoomToolClickListener(this));
        this.sizeSeekBar.setOnSeekBarChangeListener(new StrokeWidthSeekBarListener(this));
        this.offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekBarListener(this));
    }
    private void initViews() {
        this.originalBitmap = MainActivity.faceBitmap;
        suitBitmap = MainActivity.suitBitmap;
        loader = findViewById(R.id.lottieAnimationView);
        captureLayout = findViewById(R.id.rl_capture);
        eraseButton = findViewById(R.id.imgErase);
        redoButton = findViewById(R.id.redo);
        undoButton = findViewById(R.id.undo);
        repairButton = findViewById(R.id.imgRepair);
        this.zoomButton = findViewById(R.id.imgZoom);
        suitImage=findViewById(R.id.iv_suit);
        eraseImage = findViewById(R.id.image_erase);
        redoImage = findViewById(R.id.image_redo);
        undoImage = findViewById(R.id.image_undo);
        repairImage = findViewById(R.id.image_repair);
        zoomImage = findViewById(R.id.image_zoom);
        eraseText = findViewById(R.id.txt_erase);
        redoText = findViewById(R.id.txt_redo);
        undoText = findViewById(R.id.txt_undo);
        repairText = findViewById(R.id.txt_repair);
        zoomText = findViewById(R.id.txt_zoom);
        sizeSeekBar = findViewById(R.id.seek1);
        offsetSeekBar = findViewById(R.id.seek2);
        // No listener is attached yet, so these starting values do not reach EraserView, which
        // keeps its own defaults of brushRadius 25 and offsetY 140.
        sizeSeekBar.setProgress(25);
        offsetSeekBar.setProgress(70);
        canvasContainer = findViewById(R.id.ln1);
        // Any exception while creating or setting up the view is dropped, and the rest of the
        // setup from that point is skipped.
        try {
            // The activity is both the owner, which holds the stroke lists, and the Context.
            this.eraserView = new EraserView( this,this, this.originalBitmap);
            canvasContainer.addView(this.eraserView);
            // Every tool is reset to amber and zoom is then shown in white, because the view
            // starts in move/zoom mode (enableZoomMode).
            updateColors();
            zoomImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
            zoomText.setTextColor(ContextCompat.getColor(this, R.color.white));
            this.eraserView.enableZoomMode();
            // The view has not been laid out yet, so viewWidth and viewHeight are 0 and the scale
            // works out to 0; onSizeChanged later calls setBitmap again with the real size and
            // replaces the mask and matrices.
            this.eraserView.setBitmap(this.originalBitmap);
            this.suitImage.setImageBitmap(suitBitmap);
        }catch (Exception e){}
    }


    /**
     * Resets every tool to amber; the caller then tints the active tool white, as initViews does
     * for zoom.
     */
    public void updateColors()
    {
        eraseImage.setColorFilter(ContextCompat.getColor(this, R.color.color_amber2));
        zoomImage.setColorFilter(ContextCompat.getColor(this, R.color.color_amber2));
        repairImage.setColorFilter(ContextCompat.getColor(this, R.color.color_amber2));
        redoImage.setColorFilter(ContextCompat.getColor(this, R.color.color_amber2));
        undoImage.setColorFilter(ContextCompat.getColor(this, R.color.color_amber2));
        eraseText.setTextColor(ContextCompat.getColor(this, R.color.color_amber2));
        undoText.setTextColor(ContextCompat.getColor(this, R.color.color_amber2));
        redoText.setTextColor(ContextCompat.getColor(this, R.color.color_amber2));
        zoomText.setTextColor(ContextCompat.getColor(this, R.color.color_amber2));
        repairText.setTextColor(ContextCompat.getColor(this, R.color.color_amber2));
    }

    public void setupToolbar() {
        ImageView applyButton = findViewById(R.id.tv_applay);
        TextView titleText = findViewById(R.id.tv_tital);

        findViewById(R.id.iv_back).setOnClickListener(new FinishErasOnClickListener(this));
        titleText.setText("Eraser");
        applyButton.setOnClickListener(new StartErasTaskOnClickListener(this));
    }

    /**
     * doInBackground only posts SaveCacheRunnable, so that work runs on the main thread. The
     * delayed runnable fires at least one second after the task finishes.
     */
    class EraseTask extends AsyncTask<String, Void, String> {
        // Outer activity, read by SaveCacheRunnable and OpenEditorRunnable
        final ErasImageActivity erasActivity = ErasImageActivity.this;

        @Override
        protected void onPreExecute() {
        }

        /**
         * Returns right after posting, without waiting for SaveCacheRunnable to run.
         */
        @Override
        protected String doInBackground(String... strings) {
            runOnUiThread(new SaveCacheRunnable(this));
            return "Executed";
        }

        /**
         * Runs on the main thread, so this Handler posts to the main looper; SaveCacheRunnable,
         * queued there during doInBackground, runs ahead of the delayed OpenEditorRunnable.
         */
        @Override
        protected void onPostExecute(String result) {
            Handler handler=new Handler();
            handler.postDelayed(new OpenEditorRunnable(this),1000);

        }

    }

    /**
     * Editing canvas: maskBitmap holds the image at its own pixel size and is drawn to the screen
     * through imageMatrix, while strokes are captured in view coordinates and mapped onto the mask
     * through inverseMatrix.
     */
    public class EraserView extends View {
        float centerX;
        float centerY;
        private Shader shader;
        private int viewWidth;
        private int viewHeight;
        /**
         * Starts as a full copy of the source; erase strokes clear its pixels and restore strokes
         * paint them back.
         */
        public Bitmap maskBitmap;
        /**
         * Its matrix is set to inverseMatrix for live strokes, to each stroke's own matrix during
         * replay, and to identity for the base image.
         */
        Canvas maskCanvas;
        private Bitmap cursorBitmap;
        /**
         * Kept so that each onSizeChanged can rerun setBitmap with the new view size.
         */
        private Bitmap inputBitmap;
        /**
         * Untouched image that redrawPaths starts from and that the restore shader samples.
         */
        Bitmap sourceBitmap;
        /**
         * Maps view coordinates to bitmap pixels; setBitmap computes it as the inverse of
         * imageMatrix.
         */
        Matrix inverseMatrix;
        public Matrix imageMatrix;
        /**
         * Snapshot of imageMatrix at the start of a gesture; each move resets to it and applies
         * the total change since then, so moves never compound.
         */
        public Matrix savedMatrix;
        private Matrix cursorMatrix;
        /**
         * Starts at 0; set to 1 on a one-finger down in move mode, and to 2 when a second finger
         * lands more than 10 px away.
         */
        int touchMode;
        PointF startPoint;
        PointF midPoint;
        /**
         * When true, touches draw strokes; when false, touches move, scale and rotate the image.
         */
        boolean eraseMode;
        private float lastX;
        private float lastY;
        /**
         * Stroke in progress, in view coordinates; commitStroke stores it and then empties it.
         */
        Path erasePath;
        public Context context;
        float savedDistance;
        float lastDistance;
        /**
         * Non-null once a second finger has landed in move mode; from then on MOVE applies
         * rotation.
         */
        float[] pointerCoords;
        /**
         * Angle between the two fingers when the second finger lands; the image rotates by
         * currentAngle minus this.
         */
        float savedAngle;
        float currentAngle;
        float lastAngle;
        int offsetY;
        Paint erasePaint;
        /**
         * Brush radius in view pixels; the stroke width is twice this, 50 px at the default of 25.
         */
        float brushRadius;
        /**
         * Scales cursorBitmap so its width equals the brush diameter; for example, a thumb 100 px
         * wide with radius 25 gives 0.5.
         */
        float cursorScale;
        float cursorX;
        float cursorY;
        Paint cursorPaint;
        final ErasImageActivity owner;

        public EraserView( ErasImageActivity erasImageActivity, Context context, Bitmap bitmap) {
            super(context);
            this.owner=erasImageActivity;
            this.eraseMode = true;
            this.context = context;
            this.imageMatrix = new Matrix();
            this.savedMatrix = new Matrix();
            this.touchMode = 0;
            this.startPoint = new PointF();
            this.midPoint = new PointF();
            this.savedDistance = 1.0f;
            this.pointerCoords = null;
            this.savedAngle = 0.0f;
            this.currentAngle = 0.0f;
            this.offsetY = 140;
            this.brushRadius = 25.0f;
            this.inputBitmap = bitmap;
            this.cursorScale = 0.0f;
            this.cursorX = 50.0f;
            this.cursorY = 100.0f;
            // Starts as an erase paint: CLEAR ignores the colour and zeroes every pixel the stroke
            // covers.
            this.erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.erasePaint.setStyle(Paint.Style.STROKE);
            this.erasePaint.setColor(ContextCompat.getColor(ErasImageActivity.this, R.color.color_eraser1));
            this.erasePaint.setDither(true);
            this.erasePaint.setStrokeJoin(Paint.Join.ROUND);
            this.erasePaint.setStrokeWidth(this.brushRadius * 2.0f);
            this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            this.cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.cursorPaint.setStyle(Paint.Style.FILL);
            this.cursorPaint.setStrokeWidth(5.0f);
            this.cursorPaint.setColor(ContextCompat.getColor(ErasImageActivity.this, R.color.color_eraser1));
            this.erasePath = new Path();
            this.cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.eraser_thumb);
            this.cursorMatrix = new Matrix();
        }

        /**
         * Called on ACTION_UP in erase mode; ends the path at the last accepted point, draws it
         * onto the mask and records it.
         */
        private void commitStroke() {
            erasePath.lineTo(lastX, lastY);
            // The closing segment and any moves since the last frame reach the mask only here,
            // because onDraw next sees the path already reset.
            maskCanvas.setMatrix(inverseMatrix);
            maskCanvas.drawPath(erasePath, erasePaint);
            // The stored matrix and paint let redrawPaths replay this stroke the same way, whether
            // it erased or restored.
            erasePaths.add(new StrokeState(erasePath, inverseMatrix, erasePaint));
            // Without this reset, onDraw would keep drawing the finished path onto the mask.
            erasePath.reset();
        }

        private void setBitmap(Bitmap bitmap) {
            try {
                this.sourceBitmap = bitmap;
                this.maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                // The larger of the two ratios is used, so the image covers the view; for example,
                // a 540x1000 bitmap in a 1080x1500 view gives ratios of 2.0 and 1.5, so the scale
                // is 2.0 and the image shows at 1080x2000.
                float scaleX = (float) this.viewWidth / bitmap.getWidth();
                float scaleY = (float) this.viewHeight / bitmap.getHeight();
                if (scaleX <= scaleY) {
                    scaleX = scaleY;
                }
                this.imageMatrix.setScale(scaleX, scaleX);
                this.maskCanvas = new Canvas(this.maskBitmap);
                this.inverseMatrix = new Matrix();
                this.imageMatrix.invert(this.inverseMatrix);
                this.maskCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                this.shader.setLocalMatrix(new Matrix(this.imageMatrix));
            } catch (Exception e) {
            }
            // Runs even when the setup above threw, so every call, including each one from
            // onSizeChanged, drops all undo and redo history.
            owner.erasePaths.clear();
            owner.undonePaths.clear();
            invalidate();
        }

        public boolean isEraseMode() {
            return this.eraseMode;
        }

        /**
         * Rebuilds the mask from scratch: first the base image with the identity matrix, then
         * every stroke in erasePaths in order, each with its own matrix and paint.
         */
        public void redrawPaths() {
            this.maskCanvas.setMatrix(new Matrix());
            // Clearing first keeps pixels where the source is transparent or partly transparent
            // from blending with the old mask.
            this.maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.maskCanvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, null);
            for (StrokeState stroke : owner.erasePaths) {
                this.maskCanvas.setMatrix(stroke.getMatrix());
                this.maskCanvas.drawPath(stroke.getPath(), stroke.getPaint());
            }
        }

        /**
         * Moves the most recently undone stroke back into erasePaths and replays the mask; does
         * nothing when nothing has been undone.
         */
        public void redo() {
            if (owner.undonePaths.isEmpty()) {
                return;
            }
            owner.erasePaths.add(owner.undonePaths.remove(owner.undonePaths.size() - 1));
            redrawPaths();
            invalidate();
        }

        /**
         * With the source shader and no xfermode, strokes paint original pixels back over the
         * mask. Opaque white keeps the shader's alpha from being reduced.
         */
        public void enableRestoreMode() {
            setEraseMode(true);
            this.shader = new BitmapShader(this.sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.shader.setLocalMatrix(new Matrix(this.imageMatrix));
            this.erasePaint.setShader(shader);
            this.erasePaint.setColor(Color.WHITE);
            this.erasePaint.setXfermode(null);
        }

        public void showResetDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner);
            builder.setTitle("Reset");
            builder.setMessage("Do you want to Reset?");
            builder.setPositiveButton("Yes", new ResetConfirmListener(this));
            builder.setNegativeButton("No", new ResetCancelListener(this));
            builder.create().show();
        }


        /**
         * Mirror of redo: the last applied stroke goes onto undonePaths and the mask is replayed
         * without it; does nothing when the list is empty.
         */
        public void undo() {
            if (owner.erasePaths.isEmpty()) {
                return;
            }
            owner.undonePaths.add(owner.erasePaths.remove(owner.erasePaths.size() - 1));
            redrawPaths();
            invalidate();
        }

        /**
         * Only switches the mode and redraws; erasePaint stays as erase or restore mode last set
         * it.
         */
        public void enableZoomMode() {
            setEraseMode(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // A null mask means setBitmap failed, for example because the input bitmap was null,
            // and the view then shows the No image text.
            if (this.maskBitmap != null) {
                canvas.drawBitmap(this.maskBitmap, this.imageMatrix, null);
                // The cursor is drawn in erase mode only: a filled circle of brush size at the
                // brush centre, the thumb image scaled to the same diameter, and a small dot under
                // the finger.
                if (this.eraseMode) {
                    this.centerX = this.cursorX;
                    this.centerY = this.cursorY - this.offsetY;
                    this.cursorScale = (this.brushRadius * 2.0f) / this.cursorBitmap.getWidth();
                    this.cursorMatrix.setScale(this.cursorScale, this.cursorScale);
                    this.cursorMatrix.postTranslate(this.centerX - this.brushRadius, this.centerY - this.brushRadius);
                    canvas.drawCircle(this.centerX, this.centerY, this.brushRadius, this.cursorPaint);
                    canvas.drawBitmap(this.cursorBitmap, this.cursorMatrix, null);
                    // viewWidth / 40 is integer division; for example, it gives 27 px in a view
                    // 1080 px wide.
                    canvas.drawCircle(this.cursorX, this.cursorY, this.viewWidth / 40, this.cursorPaint);
                    // The live path is drawn onto the mask after the mask was drawn to the screen,
                    // so each frame shows the stroke as it stood on the previous frame.
                    this.maskCanvas.setMatrix(this.inverseMatrix);
                    this.maskCanvas.drawPath(this.erasePath, this.erasePaint);
                    return;
                }
                return;
            }
            this.cursorPaint.setTextSize(50.0f);
            canvas.drawText("No image", this.viewWidth / 4, this.viewHeight / 2, this.cursorPaint);
        }

        /**
         * Every size change reruns setBitmap, so the first real layout is what sets the display
         * scale.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            this.viewWidth = w;
            this.viewHeight = h;
            setBitmap(this.inputBitmap);
        }

        /**
         * Returning true keeps the whole gesture for this view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            this.cursorX = event.getX();
            this.cursorY = event.getY();
            float x = this.cursorX;
            // the brush works offsetY pixels above the finger so the erased spot stays visible
            float y = this.cursorY - this.offsetY;
            // Masking strips the pointer index bits, so ACTION_POINTER_DOWN matches for any extra
            // finger.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    if (this.eraseMode) {
                        if (!owner.undonePaths.isEmpty()) {
                            owner.undonePaths.clear();
                        }
                        startPath(x, y);
                        break;
                    }
                    // Move mode: saves the matrix and the touch point, and later moves are
                    // measured from here.
                    this.savedMatrix.set(this.imageMatrix);
                    this.startPoint.set(event.getX(), event.getY());
                    this.touchMode = 1;
                    break;
                case MotionEvent.ACTION_UP:


                    if (this.eraseMode) {
                        commitStroke();
                        break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (this.eraseMode) {
                        extendPath(x, y);
                        break;
                    }
                    // Drag example: a down at (100,200) followed by a move to (130,180) gives a
                    // translation of (30,-20) applied to savedMatrix.
                    if (this.touchMode == 1) {
                        this.imageMatrix.set(this.savedMatrix);
                        this.imageMatrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                    } else if (this.touchMode == 2) {
                        float newDist = pointerDistance(event);
                        Log.d("TAG", "onTouchEvent: " + newDist);
                        // Scales only when the fingers are more than 10 px apart; for example, 200
                        // px at the second-finger down and 300 px now scale by 1.5 about midPoint.
                        if (newDist > 10.0f) {
                            this.imageMatrix.set(this.savedMatrix);
                            newDist /= this.savedDistance;
                            this.imageMatrix.postScale(newDist, newDist, this.midPoint.x, this.midPoint.y);
                        }
                        if (this.pointerCoords != null) {
                            this.currentAngle = pointerAngle(event);
                            // Rotation is added after scaling and turns about the view centre, not
                            // about the finger midpoint.
                            this.imageMatrix.postRotate(this.currentAngle - this.savedAngle, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
                        } else {
                            this.imageMatrix.set(this.savedMatrix);
                            this.imageMatrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                        }
                    } else {
                        this.imageMatrix.set(this.savedMatrix);
                        this.imageMatrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (!this.eraseMode) {
                        // Below 10 px the fingers count as too close to pinch, and touchMode is
                        // not set to 2.
                        this.savedDistance = pointerDistance(event);
                        if (this.savedDistance > 10.0f) {
                            this.savedMatrix.set(this.imageMatrix);
                            computeMidpoint(this.midPoint, event);
                            this.touchMode = 2;
                        }
                        this.pointerCoords = new float[4];
                        this.pointerCoords[0] = event.getX(0);
                        this.pointerCoords[1] = event.getX(1);
                        this.pointerCoords[2] = event.getY(0);
                        this.pointerCoords[3] = event.getY(1);
                        this.savedAngle = pointerAngle(event);
                        break;
                    }
                    break;
            }
            invalidate();
            return true;
        }

        public void setEraseMode(boolean eraseMode) {
            this.eraseMode = eraseMode;
            invalidate();
        }

        private void startPath(float x, float y) {
            this.erasePath.reset();
            this.erasePath.moveTo(x, y);
            this.lastX = x;
            this.lastY = y;
        }

        /**
         * Moves under 4 px on both axes are skipped; otherwise a quad curve uses the last point as
         * its control and the midpoint as its end, so last (100,100) and new (110,102) end at
         * (105,101).
         */
        private void extendPath(float x, float y) {
            float dx = Math.abs(x - this.lastX);
            float dy = Math.abs(y - this.lastY);
            if (dx >= 4.0f || dy >= 4.0f) {
                this.erasePath.quadTo(this.lastX, this.lastY, (this.lastX + x) / 2.0f, (this.lastY + y) / 2.0f);
                this.lastX = x;
                this.lastY = y;
            }
        }

        /**
         * Distance between pointers 0 and 1, so (100,100) and (400,500) give 500; with only one
         * pointer, getX(1) throws and lastDistance is returned.
         */
        @SuppressLint("FloatMath")
        private float pointerDistance(MotionEvent event) {
            double distance;
            try {
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                double squaredDistance = (x * x) + (y * y);
                Log.d("TAG", "pointerDistance: " + Math.sqrt(squaredDistance));
                this.lastDistance = (float) Math.sqrt(squaredDistance);
                distance = Math.sqrt(squaredDistance);
            } catch (Exception e) {
                return this.lastDistance;
            }
            return (float) distance;
        }

        /**
         * Angle in degrees of the line from pointer 1 to pointer 0, taken from atan2 and so within
         * -180 to 180; like pointerDistance, it falls back to lastAngle.
         */
        private float pointerAngle(MotionEvent event) {
            double degrees;
            try {
                Log.d("TAG", "pointerAngle: " + (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1))));
                this.lastAngle = (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
                degrees = Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
            } catch (Exception e) {
                return this.lastAngle;
            }
            return (float) degrees;
        }

        private void computeMidpoint(PointF result, MotionEvent event) {
            result.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
        }



        /**
         * A transparent colour with CLEAR and no shader makes strokes remove mask pixels again.
         */
        public void enableEraseMode() {
            setEraseMode(true);
            this.erasePaint.setColor(Color.TRANSPARENT);
            this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            this.erasePaint.setShader(null);
        }
    }
}
