/*
 * Wraps one Alerter banner made for an activity: with, from and make all end in create(), and each
 * setter, whatever its spelling, passes its value straight to that Alerter and returns the same
 * builder for chaining. Nothing appears until show() is called, so every setter must run before
 * it.
 */
package snackbar;

import android.app.Activity;

import com.tapadoo.alerter.Alerter;

/**
 * The app's top banner (title, message, background colour), shown through Alerter. The screens
 * reach it under several spellings: create/with/from/make, setText/setMessage/message,
 * setBackgroundColor/setBackgroundColorInt/color/setColor.
 */
public class SnackbarBuilder {
    /**
     * One Alerter per builder, made at construction; all the setters write into this instance.
     */
    private final Alerter alerter;

    /**
     * Private, so builders come only through the static factories.
     */
    private SnackbarBuilder(Activity activity) {
        alerter = Alerter.create(activity);
    }

    public static SnackbarBuilder create(Activity activity) {
        return new SnackbarBuilder(activity);
    }

    public static SnackbarBuilder with(Activity activity) {
        return create(activity);
    }

    public static SnackbarBuilder from(Activity activity) {
        return create(activity);
    }

    public static SnackbarBuilder make(Activity activity) {
        return create(activity);
    }

    public SnackbarBuilder setTitle(CharSequence title) {
        alerter.setTitle(title);
        return this;
    }

    public SnackbarBuilder title(CharSequence title) {
        return setTitle(title);
    }

    public SnackbarBuilder setText(CharSequence text) {
        alerter.setText(text);
        return this;
    }

    public SnackbarBuilder setMessage(CharSequence text) {
        return setText(text);
    }

    public SnackbarBuilder message(CharSequence text) {
        return setText(text);
    }

    /**
     * colorInt is a packed colour value, not a colour resource id.
     */
    public SnackbarBuilder setBackgroundColorInt(int colorInt) {
        alerter.setBackgroundColorInt(colorInt);
        return this;
    }

    public SnackbarBuilder setBackgroundColor(int colorInt) {
        return setBackgroundColorInt(colorInt);
    }

    public SnackbarBuilder color(int colorInt) {
        return setBackgroundColorInt(colorInt);
    }

    public SnackbarBuilder setColor(int colorInt) {
        return setBackgroundColorInt(colorInt);
    }

    /**
     * Displays the banner with the title, text and colour set so far; it returns nothing, so it
     * ends the chain.
     */
    public void show() {
        alerter.show();
    }
}
