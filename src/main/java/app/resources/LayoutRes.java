/*
 * Gives the editor code one place for its layout ids: each constant holds the R.layout value of
 * the same name, so a layout renamed among the resources must be renamed here as well.
 */
package app.resources;

import com.masha.photos.birthday.cake.R;

/**
 * Layout ids of the editor screens and their list items, taken from the generated R class.
 */
public final class LayoutRes {
    public static final int activity_crop_image = R.layout.activity_crop_image;
    public static final int activity_edit_image = R.layout.activity_edit_image;
    public static final int activity_image_crop = R.layout.activity_image_crop;
    public static final int activity_rotate = R.layout.activity_rotate;
    public static final int filter_item_layout = R.layout.filter_item_layout;
    public static final int item_tools = R.layout.item_tools;
    public static final int view_sticker_item = R.layout.view_sticker_item;
}
