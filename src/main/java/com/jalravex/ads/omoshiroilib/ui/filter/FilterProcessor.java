/*
 * Applies fixed colour-matrix and 3x3-convolution filters to bitmaps with RenderScript, either as
 * a list of previews or as one filter at full size. buildFilterList scales the source once, runs
 * each filter on that copy by index and wraps each result with a display name. applyFilter maps a
 * position to the same filter methods without scaling. Every filter method does the same steps in
 * order: create a context, wrap the input in an allocation, make a second allocation of the same
 * type, run the script, copy into a new bitmap, then destroy the context. The shared fields only
 * ever hold the objects of the most recent call.
 */
package com.jalravex.ads.omoshiroilib.ui.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Matrix4f;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicColorMatrix;
import android.renderscript.ScriptIntrinsicConvolve3x3;

import app.config.LayoutValues;

import java.util.ArrayList;

/***************************************************************************
 * FilterProcessor applies preset filters to bitmaps using RenderScript.
 *
 */
public class FilterProcessor {
    /**
     * Every filter call replaces renderScript and both allocations with new objects, and destroys
     * that context, with all it holds, once the output is copied. These fields are never read
     * elsewhere in this class.
     */
    private RenderScript renderScript;
    /**
     * Held for the processor's whole life and read only to create a new RenderScript context on
     * each filter call.
     */
    private Context context;

    // native temp buffer
    private Allocation inputAllocation;
    /**
     * Typed from the input allocation, so it has the input's width, height and element, not the w
     * and h a caller passes.
     */
    private Allocation outputAllocation;

    /**
     * Only stores the context. No RenderScript work happens until a filter method runs.
     */
    public FilterProcessor(Context context) {
        this.context = context;
    }

    /************************************************
     *
     * Each filter below runs either a colour matrix or a 3x3 convolution
     * over the input bitmap and returns the result as a new bitmap.
     *
     ***********************************************/

    private Bitmap applyClarenden(Bitmap input, int w, int h) {
        // Diagonal matrix with alpha weight 1. R, G and B are each scaled by 1.44, so a channel of
        // 100 becomes 144, while 200 would give 288 and is clamped to 255 in the 8-bit output.
        // Opacity is unchanged. copyTo must run before destroy, because destroying the context
        // releases the allocations it owns.
        renderScript = RenderScript.create(context);
        // The output is w by h, but the allocation copied into it has the input's size. copyTo
        // copies the whole allocation, so w and h must equal the input's width and height.
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        // The script works on four 8-bit channels per pixel, so the input is expected to be a
        // four-channel 8-bit bitmap such as ARGB_8888.
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{1.44f, 0.00f, 0.00f, 0.00f, 0.00f, 1.44f, 0.00f, 0.00f, 0.00f, 0.00f, 1.44f, 0.00f, 0f, 0f, 0.0f, 1.00f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * The R, G and B weights are mixed rather than diagonal, so each output colour channel is a
     * weighted sum of all three inputs. Negative weights subtract, and any sum outside 0 to 255 is
     * clamped. The alpha slot is 1 and the other alpha weights are 0, so opacity passes through
     * and never feeds a colour.
     */
    private Bitmap applyRise(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{1.728147f, -0.412105f, 0.541145f, 0.000000f, 0.28937826f, 1.1883553f, -1.1763717f, 0.000000f, -1.0175253f, 0.22374965f, 1.6352267f, 0.000000f, 0f, 0f, 0.000000f, 1.000000f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * Has the same shape as applyRise: every colour channel mixes all three inputs and alpha is
     * kept. Its larger positive weights push more channel sums past 255, where they clamp.
     */
    private Bitmap applyWhisper(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{2.1027913f, -0.29821262f, 0.42128146f, 0.000000f, 0.22289757f, 1.687012f, -0.8834213f, 0.000000f, -0.7656889f, 0.17120072f, 2.0221398f, 0.000000f, 0f, 0f, 0.000000f, 1.000000f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * Colour channels are mixed with several negative weights. A pixel whose channels feed mainly
     * those weights can fall below 0 and clamp to 0. Alpha is kept at weight 1.
     */
    private Bitmap applyGrey(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{-0.3597053f, 0.37725273f, 0.66384166f, 0.000000f, 1.5668082f, 0.4566682f, 1.1261392f, 0.000000f, -0.14710288f, 0.22607906f, -0.7299808f, 0.000000f, 0f, 0f, 0.000000f, 1.000000f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * Diagonal matrix that also scales alpha. A pixel of (200, 200, 200) becomes (158, 178, 154),
     * and an opaque alpha of 255 becomes 204, so the result is partly transparent.
     */
    private Bitmap applyTeaGreen(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{0.79f, 0.00f, 0.00f, 0.00f, 0.00f, 0.89f, 0.00f, 0.00f, 0.00f, 0.00f, 0.77f, 0.00f, 0f, 0f, 0.0f, 0.80f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /************************************************
     *
     * 3x3 convolution filter
     *
     **********************************************/
    private Bitmap applyStarLite(Bitmap input, int w, int h) {
        // Convolution reads each pixel's neighbours, so the input is bound with setInput and
        // forEach takes only the output. The nine weights sum to 1.7. A flat area of 100 becomes
        // 170, and 150 becomes 255 after clamping. Alpha is convolved too, and an opaque 255
        // clamps back to 255.
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicConvolve3x3 script = ScriptIntrinsicConvolve3x3.create(renderScript, Element.U8_4(renderScript));
        // setInput must come before forEach, since the convolution reads its pixels from this
        // allocation.
        script.setInput(inputAllocation);
        float[] convolveMatrix = new float[]{0.2f, 0.3f, 0.2f, 0.1f, 0.10f, 0.1f, 0.2f, 0.3f, 0.2f};
        script.setCoefficients(convolveMatrix);
        script.forEach(outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * Diagonal matrix with alpha weight 1, so it darkens without changing opacity. A pixel of
     * (100, 100, 100) becomes (80, 92, 85).
     */
    private Bitmap applyAdele(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{0.80f, 0.00f, 0.00f, 0.00f, 0.00f, 0.92f, 0.00f, 0.00f, 0.00f, 0.00f, 0.85f, 0.00f, 0f, 0f, 0.0f, 1.00f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * Diagonal matrix that also scales alpha by 0.80. A pixel of (200, 200, 200) becomes (142,
     * 150, 124), and alpha 255 becomes 204. applyFilter also uses this method for any position it
     * does not know.
     */
    private Bitmap applyAudrey(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{0.71f, 0.00f, 0.00f, 0.00f, 0.00f, 0.75f, 0.00f, 0.00f, 0.00f, 0.00f, 0.62f, 0.00f, 0f, 0f, 0.0f, 0.80f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /************************************************
     *
     * output keeps the input's size, w and h are not used
     *
     **********************************************/
    private Bitmap applyOriginal(Bitmap input, int w, int h) {
        // A context is still created and destroyed here, even though the pixels come out
        // unchanged.
        renderScript = RenderScript.create(context);
        // This is the only filter that sizes its output from the input, so w and h cannot cause a
        // size mismatch here. Its identity matrix leaves the pixels as they are.
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        // The no-argument Matrix4f constructor loads the identity matrix.
        Matrix4f matrix4f = new Matrix4f();
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * Diagonal matrix with the lowest blue weight of these filters, plus alpha at 0.80. A channel
     * value of 100 becomes (63, 52, 40), and alpha 255 becomes 204.
     */
    private Bitmap applyBeaver(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{0.63f, 0.00f, 0.00f, 0.00f, 0.00f, 0.52f, 0.00f, 0.00f, 0.00f, 0.00f, 0.40f, 0.00f, 0f, 0f, 0.0f, 0.80f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * Diagonal matrix with nearly equal colour weights and alpha at 0.80. A pixel of (100, 100,
     * 100) becomes (80, 79, 74).
     */
    private Bitmap applyPaleSilver(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{0.80f, 0.00f, 0.00f, 0.00f, 0.00f, 0.79f, 0.00f, 0.00f, 0.00f, 0.00f, 0.74f, 0.00f, 0f, 0f, 0.0f, 0.80f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * Mixes the colour channels like applyRise but with smaller weights, so fewer sums clamp.
     * Alpha is kept at weight 1.
     */
    private Bitmap applyLime(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{1.2748853f, -0.22851132f, 0.44108868f, 0.000000f, 0.32366425f, 0.9551408f, -0.7059358f, 0.000000f, -0.6985495f, 0.17337048f, 1.164847f, 0.000000f, 0f, 0f, 0.000000f, 1.000000f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * Mostly identity. The blue diagonal weight of 1.30 turns a blue value of 100 into 130, and
     * three small off-diagonal weights add or subtract a tenth or a fifth of another channel.
     * Clamping keeps every result within 0 to 255.
     */
    private Bitmap applyMars(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script =ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{1.00f, 0.00f, 0.10f, -0.10f, 0.00f, 1.00f, 0.20f, 0.00f, 0.00f, 0.00f, 1.30f, 0.00f, 0f, 0f, 0.0f, 1.00f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /************************************************
     *
     * 3x3 convolution filter
     *
     **********************************************/
    private Bitmap applyAmazon(Bitmap input, int w, int h) {
        // The nine weights sum to 1, so a flat area keeps its value: 100 stays 100 and opaque
        // alpha stays 255. Differences are amplified. If the pixels under the -2, -1, -1 and both
        // 0 weights are 0 and the other four are 100, the sum is 1+1+1+2 times 100, which is 500
        // and clamps to 255.
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicConvolve3x3 script = ScriptIntrinsicConvolve3x3.create(renderScript, Element.U8_4(renderScript));
        script.setInput(inputAllocation);
        float[] convolveMatrix = new float[]{-2f, -1f, 0f, -1f, 1f, 1f, 0f, 1f, 2f};
        script.setCoefficients(convolveMatrix);
        script.forEach(outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * Diagonal matrix with equal red and blue weights and alpha at 0.80. A pixel of (100, 100,
     * 100) becomes (75, 54, 75), and alpha 255 becomes 204.
     */
    private Bitmap applyOldRose(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{0.75f, 0.00f, 0.00f, 0.00f, 0.00f, 0.54f, 0.00f, 0.00f, 0.00f, 0.00f, 0.75f, 0.00f, 0f, 0f, 0.0f, 0.80f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }

    /**
     * None of the nine colour weights is zero, so each output colour channel depends on all three
     * input channels. The alpha weight is 1, so opacity is kept.
     */
    private Bitmap applyApril(Bitmap input, int w, int h) {
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        Matrix4f matrix4f = new Matrix4f(new float[]{0.309f, 0.409f, 0.309f, 0.00f, 0.609f, 0.309f, 0.409f, 0.00f, 0.42f, 0.42f, 0.20f, 0.00f, 0f, 0f, 0.0f, 1.00f});
        script.setColorMatrix(matrix4f);
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();

        return output;
    }

    /************************************************
     *
     * returns a greyscale version of the image
     *
     **********************************************/
    private Bitmap applyGreyscale(Bitmap input, int w, int h) {
        // setGreyscale replaces any matrix with fixed weights that make R, G and B the same value
        // for each pixel. No Matrix4f is built here.
        renderScript = RenderScript.create(context);
        Bitmap output = Bitmap.createBitmap(w , h, input.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, input);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        script.setGreyscale();
        script.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(output);
        renderScript.destroy();
        return output;
    }


    /************************************************
     *
     * Loads up all of FilterProcessor filters into an arrayList for display
     *
     **********************************************/

    public ArrayList<FilterItem> buildFilterList(Bitmap bitmap, int w, int h) {
        // All previews come from one scaled copy of the source, and each filter gets that copy
        // with the same w and h. Because the sizes already match, every filter's w by h output
        // equals its allocation's size. Each iteration creates and destroys its own RenderScript
        // context, so a full build runs up to 17 contexts one after another.
        FilterItem filterItem = new FilterItem();
        ArrayList<FilterItem> filterItems = new ArrayList<>();

        // create ui display image
        Bitmap transformedBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);

        // The count comes from LayoutValues.filterCount. Indices 0 to 16 each add one item. An
        // index of 17 or more matches no branch and adds nothing, and a count below 17 leaves out
        // the later filters.
        for (int i = 0; i < LayoutValues.filterCount; i++) {
            if (i == 0) {
                // Each branch makes a new FilterItem, so no two list entries share one object.
                filterItem = new FilterItem();
                filterItem.setBitmap(applyOriginal(transformedBitmap, w, h));
                filterItem.setName("Original");
                filterItems.add(filterItem);
            }else if (i == 1) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyAudrey(transformedBitmap, w, h));
                filterItem.setName("Audrey");
                filterItems.add(filterItem);
            }else if (i == 2) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyGreyscale(transformedBitmap, w, h));
                // The item at index 2 is labelled "Lighten", but its bitmap comes from
                // applyGreyscale.
                filterItem.setName("Lighten");
                filterItems.add(filterItem);
            }else if (i == 3) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyOldRose(transformedBitmap, w, h));
                filterItem.setName("Old Rose");
                filterItems.add(filterItem);
            }else if (i == 4) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyTeaGreen(transformedBitmap, w, h));
                filterItem.setName("Tea Green");
                filterItems.add(filterItem);
            }else if (i == 5) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyGrey(transformedBitmap, w, h));
                filterItem.setName("Grey");
                filterItems.add(filterItem);
            }else if (i == 6) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyPaleSilver(transformedBitmap, w, h));
                filterItem.setName("Pale Silver");
                filterItems.add(filterItem);
            }else if (i == 7) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyBeaver(transformedBitmap, w, h));
                filterItem.setName("Beaver");
                filterItems.add(filterItem);
            }else if (i == 8) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyClarenden(transformedBitmap, w, h));
                filterItem.setName("Clarenden");
                filterItems.add(filterItem);
            }else if (i == 9) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyAdele(transformedBitmap, w, h));
                filterItem.setName("Adele");
                filterItems.add(filterItem);
            }else if (i == 10) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyMars(transformedBitmap, w, h));
                filterItem.setName("Mars");
                filterItems.add(filterItem);
            }else if (i == 11) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyRise(transformedBitmap, w, h));
                filterItem.setName("Rise");
                filterItems.add(filterItem);
            }else if (i == 12) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyApril(transformedBitmap, w, h));
                filterItem.setName("April");
                filterItems.add(filterItem);
            }else if (i == 13) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyAmazon(transformedBitmap, w, h));
                filterItem.setName("Amazon");
                filterItems.add(filterItem);
            }else if (i == 14) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyStarLite(transformedBitmap, w, h));
                filterItem.setName("Star Lite");
                filterItems.add(filterItem);
            }else if (i == 15) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyWhisper(transformedBitmap, w, h));
                filterItem.setName("Whisper");
                filterItems.add(filterItem);
            }else if (i == 16) {
                filterItem = new FilterItem();
                filterItem.setBitmap(applyLime(transformedBitmap, w, h));
                filterItem.setName("Lime");
                filterItems.add(filterItem);
            }
        }

        // The list order follows the index, and each index i holds the result of the same method
        // that applyFilter runs for position i.
        return filterItems;
    }

    /************************************************
     *
     * Applies the filter at the given position;
     * unknown positions fall back to Audrey
     *
     **********************************************/
    public Bitmap applyFilter(int position, Bitmap bitmap, int w, int h) {
        // The bitmap is used as given, not scaled. For every position except 0, w and h must equal
        // the bitmap's own width and height. Each call creates and destroys its own RenderScript
        // context.
        if (position == 0) {
            return applyOriginal(bitmap, w, h);
        } else if (position == 1) {
            return applyAudrey(bitmap, w, h);
        } else if (position == 2) {
            return applyGreyscale(bitmap, w, h);
        } else if (position == 3) {
            return applyOldRose(bitmap, w, h);
        } else if (position == 4) {
            return applyTeaGreen(bitmap, w, h);
        } else if (position == 5) {
            return applyGrey(bitmap, w, h);
        } else if (position == 6) {
            return applyPaleSilver(bitmap, w, h);
        } else if (position == 7) {
            return applyBeaver(bitmap, w, h);
        } else if (position == 8) {
            return applyClarenden(bitmap, w, h);
        } else if (position == 9) {
            return applyAdele(bitmap, w, h);
        } else if (position == 10) {
            return applyMars(bitmap, w, h);
        } else if (position == 11) {
            return applyRise(bitmap, w, h);
        } else if (position == 12) {
            return applyApril(bitmap, w, h);
        } else if (position == 13) {
            return applyAmazon(bitmap, w, h);
        } else if (position == 14) {
            return applyStarLite(bitmap, w, h);
        } else if (position == 15) {
            return applyWhisper(bitmap, w, h);
        } else if (position == 16) {
            return applyLime(bitmap, w, h);
        }else{
            // Any position outside 0 to 16, including a negative one, gets the Audrey filter.
            return applyAudrey(bitmap, w, h);
        }
    }
}
