/*
 * Collects the settings for an LED-style text display and launches one of two display screens. Two
 * tab labels switch the mode by showing or hiding the sd card, and that visibility is the only
 * mode state: onSubmitClicked reads it to choose Led1Activity or Led2Activity. The colour dialogs
 * write their choices into bgColorHex and textColorHex, which seed the dialogs' starting colours
 * on the next open and are sent as intent extras with the text and seek bar values.
 */
package com.caldatra.sensor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.sensor.R;
import com.caldatra.sensor.activity.tools.Led1Activity;
import com.caldatra.sensor.activity.tools.Led2Activity;
import com.caldatra.sensor.base.BaseActivity;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class LedScreenActivity extends BaseActivity {

    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.sd)
    public MaterialCardView sd;
    @BindView(R.id.bj)
    public MaterialCardView bj;
    @BindView(R.id.wz)
    public MaterialCardView wz;
    @BindView(R.id.bj1)
    public MaterialCardView bj1;
    @BindView(R.id.wz1)
    public MaterialCardView wz1;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;

    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.editText)
    public TextInputEditText textInputEditText;

    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;

    @BindView(R.id.seekbar2)
    public DiscreteSeekBar seekbar2;

    @BindView(R.id.b1Tv)
    public TextView b1Tv;
    @BindView(R.id.b2Tv)
    public TextView b2Tv;

    /**
     * Kept as an #AARRGGBB string because it is both parsed by Color.parseColor for the dialog's
     * initial colour and passed as the "bjys" extra; it starts as opaque black.
     */
    public String bgColorHex = "#FF000000";
    /**
     * Opaque white by default; used the same way for the text colour dialog and sent as the "wzys"
     * extra.
     */
    public String textColorHex = "#FFFFFFFF";

    /**
     * Showing sd makes a later submit start Led1Activity; the Slide transition is begun on root
     * before the change so the card slides in from the start edge, and the tab styles are swapped
     * to mark b1Tv selected.
     */
    private void selectFirstMode(View view) {
        Slide slideTransition = new Slide(Gravity.START);
        TransitionManager.beginDelayedTransition(root, slideTransition);
        sd.setVisibility(View.VISIBLE);

        b1Tv.setBackgroundResource(R.drawable.tab_1_selected_rect);
        b1Tv.setTextColor(getResources().getColor(R.color.white));
        b2Tv.setBackgroundResource(R.drawable.tab_2_rect);
        b2Tv.setTextColor(getResources().getColor(R.color.colorTab2Text));
    }

    /**
     * Mirror of selectFirstMode: hiding sd puts the screen in the mode that starts Led2Activity,
     * sliding toward the end edge and marking b2Tv selected.
     */
    private void selectSecondMode(View view) {
        Slide slideTransition = new Slide(Gravity.END);
        TransitionManager.beginDelayedTransition(root, slideTransition);

        sd.setVisibility(View.GONE);
        b1Tv.setBackgroundResource(R.drawable.tab_2_rect);
        b1Tv.setTextColor(getResources().getColor(R.color.colorTab2Text));
        b2Tv.setBackgroundResource(R.drawable.tab_1_selected_rect);
        b2Tv.setTextColor(getResources().getColor(R.color.white));
    }

    private void onSubmitClicked(View view) {
        // Blank text stops the submit with an error on the layout; the TextWatcher set in onCreate
        // turns the error off as soon as the user edits again.
        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入文本内容");
            textInputLayout.setErrorEnabled(true);
            return;
        }

        // Both intents carry the text, both colour strings and seekbar1 under "dx"; only the first
        // mode also sends seekbar2 under "sd".
        if (sd.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(this, Led1Activity.class);
            intent.putExtra("nr", textInputEditText.getText().toString());
            intent.putExtra("bjys", bgColorHex);
            intent.putExtra("wzys", textColorHex);
            intent.putExtra("sd", seekbar2.getProgress());
            intent.putExtra("dx", seekbar1.getProgress());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, Led2Activity.class);
            intent.putExtra("nr", textInputEditText.getText().toString());
            intent.putExtra("bjys", bgColorHex);
            intent.putExtra("wzys", textColorHex);
            intent.putExtra("dx", seekbar1.getProgress());
            startActivity(intent);
        }
    }

    private void onBgColorPicked(final DialogInterface dialog, final int selectedColor, Integer[] allColors) {
        // %08x always gives eight hex digits, and Java formats a negative int as its unsigned
        // bits, so opaque red 0xFFFF0000 becomes "#ffff0000", a form Color.parseColor accepts when
        // the dialog reopens.
        bgColorHex = String.format("#%08x", selectedColor);
        try {
            // The hex string is saved before this, so a failure while tinting the bj1 preview card
            // is swallowed without losing the choice.
            bj1.setCardBackgroundColor(selectedColor);
        } catch (Exception e) {
        }
    }

    private void showBgColorDialog(View view) {
        // The alpha slider is shown, so the background may be translucent; live changes go to the
        // empty onBgColorChanged and only the positive button commits through onBgColorPicked,
        // while cancel leaves bgColorHex as it was.
        AlertDialog dialog = ColorPickerDialogBuilder
                .with(view.getContext())
                .setTitle("背景颜色")
                .initialColor(Color.parseColor(bgColorHex))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(LedScreenActivity::onBgColorChanged)
                .setPositiveButton("确定", this::onBgColorPicked)
                .setNegativeButton("取消", LedScreenActivity::onBgColorDialogCancel)
                .showColorEdit(true)
                .showAlphaSlider(true)
                .setColorEditTextColor(getResources().getColor(R.color.background))
                .build();
        dialog.show();

        // Buttons are recoloured after show() because AlertDialog creates them only when shown;
        // the null checks cover a dialog lacking one of them.
        final TextView positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null)
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.colorTab2Text));
        final TextView negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null)
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.colorTab2Text));
    }

    private void onTextColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Unlike onBgColorPicked this uses Integer.toHexString, which does not pad; opaque white
        // 0xFFFFFFFF gives "#ffffffff".
        textColorHex = "#" + Integer.toHexString(selectedColor);
        try {
            wz1.setCardBackgroundColor(selectedColor);
        } catch (Exception e) {
        }
    }

    /**
     * This differs from showBgColorDialog only in the title, the starting colour, the callbacks,
     * and the argument passed to showAlphaSlider.
     */
    private void showTextColorDialog(View view) {
        AlertDialog dialog = ColorPickerDialogBuilder
                .with(view.getContext())
                .setTitle("文字颜色")
                .initialColor(Color.parseColor(textColorHex))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(LedScreenActivity::onTextColorChanged)
                .setPositiveButton("确定", this::onTextColorPicked)
                .setNegativeButton("取消", LedScreenActivity::onTextColorDialogCancel)
                .showColorEdit(true)
                .showAlphaSlider(false)
                .setColorEditTextColor(getResources().getColor(R.color.background))
                .build();
        dialog.show();

        final TextView positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null)
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.colorTab2Text));
        final TextView negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null)
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.colorTab2Text));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_screen);
        // Binding comes right after setContentView because every listener below and the colour and
        // submit handlers read the bound fields.
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        findViewById(R.id.b1Tv).setOnClickListener(view -> selectFirstMode(view));
        findViewById(R.id.b2Tv).setOnClickListener(view -> selectSecondMode(view));
        bj.setOnClickListener(view -> showBgColorDialog(view));
        wz.setOnClickListener(view -> showTextColorDialog(view));
        fab.setOnClickListener(view -> onSubmitClicked(view));
        // beforeTextChanged runs on each edit before the change lands, so the empty-text error
        // from onSubmitClicked disappears at the first keystroke; the other two callbacks do
        // nothing.
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Static no-op handlers referenced by the dialogs: cancelling leaves the stored colour
     * unchanged.
     */
    public static void onBgColorDialogCancel(DialogInterface dialog, int which) {
    }

    public static void onTextColorDialogCancel(DialogInterface dialog, int which) {
    }

    /**
     * No-op for live picker changes, so neither colour field nor preview card changes until the
     * positive button is pressed.
     */
    public static void onBgColorChanged(int selectedColor) {
    }

    public static void onTextColorChanged(int selectedColor) {
    }
}
