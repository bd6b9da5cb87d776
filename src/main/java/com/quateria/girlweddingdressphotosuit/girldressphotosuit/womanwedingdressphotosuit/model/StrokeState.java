package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.model;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Snapshot of one stroke: the constructor copies the path, matrix and paint, so later edits to the
 * caller's objects do not change the stored stroke.
 */
public class StrokeState {

    Path path;
    Paint paint;
    Matrix matrix;

    public StrokeState(Path path, Matrix matrix, Paint paint) {
        this.path = new Path(path);
        this.matrix = new Matrix(matrix);
        this.paint = new Paint(paint);
    }

    /**
     * The getters return the stored copies themselves, so changing a returned object alters this
     * state.
     */
    public Matrix getMatrix() {
        return this.matrix;
    }

    public Paint getPaint() {
        return this.paint;
    }

    public Path getPath() {
        return this.path;
    }
}
