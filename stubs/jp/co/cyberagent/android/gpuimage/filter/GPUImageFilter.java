// Stand-in for the GPU image filter (a renderer, not rebuilt), drawn on the CPU by GPUImage.
// Shape for filter catalogues: new GPUImageFilter() is the identity; new GPUImageFilter(ColorMatrix m)
// recolours each pixel by m (android.graphics.ColorMatrix, 4x5, channel values 0..255).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageFilter {
    private final ColorMatrix matrix;

    public GPUImageFilter() {
        this(new ColorMatrix());
    }

    /**
     * The library class takes shader sources here, not a ColorMatrix.
     */
    public GPUImageFilter(ColorMatrix matrix) {
        this.matrix = new ColorMatrix(matrix);
    }

    /** A copy of the colour matrix this filter applies. */
    public ColorMatrix getColorMatrix() {
        return new ColorMatrix(matrix);
    }
}
