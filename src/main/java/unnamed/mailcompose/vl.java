/*
 * Colour spaces by their id (c) in a packed colour: u Oklab, v BT.2020 HLG, w BT.2020 PQ, x the
 * unspecified one.
 */
package unnamed.mailcompose;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;

public final class vl {
    public static final vl u = new vl(ColorSpaces.INSTANCE.getOklab().getId$ui_graphics_release());
    public static final vl v = new vl(ColorSpaces.INSTANCE.getBt2020Hlg().getId$ui_graphics_release());
    public static final vl w = new vl(ColorSpaces.INSTANCE.getBt2020Pq().getId$ui_graphics_release());
    public static final vl x = new vl(ColorSpaces.INSTANCE.getUnspecified$ui_graphics_release().getId$ui_graphics_release());

    public final int c;

    private vl(int c) {
        this.c = c;
    }
}
