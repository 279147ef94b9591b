/*
 * Supplies a title and two drawable resource ids, one for the normal state and one for the
 * selected state.
 */
package ui.icon;

import androidx.annotation.DrawableRes;

public interface IconProvider {
    String getTitle();

    @DrawableRes
    int getIconRes();

    @DrawableRes
    int getSelectedIconRes();
}
