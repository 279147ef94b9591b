package cn.belrovio.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.List;

/** Shows the texts one after another in a TextSwitcher, a new one every 3 seconds, round and round. */
public class TextSwitcherView {
    private final TextSwitcher textSwitcher;
    private final List<String> texts;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index = 0;
    private boolean started = false;
    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % texts.size();
            textSwitcher.setText(texts.get(index));
            handler.postDelayed(this, 3000);
        }
    };

    public TextSwitcherView(TextSwitcher textSwitcher, List<String> texts) {
        this.textSwitcher = textSwitcher;
        this.texts = texts;
        textSwitcher.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (started) {
                    handler.removeCallbacks(switchTask);
                    handler.postDelayed(switchTask, 3000);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(switchTask);
            }
        });
    }

    public void create() {
        if (texts == null || texts.isEmpty()) {
            return;
        }
        if (textSwitcher.getChildCount() == 0) {
            textSwitcher.setFactory(() -> new TextView(textSwitcher.getContext()));
        }
        textSwitcher.setInAnimation(AnimationUtils.loadAnimation(textSwitcher.getContext(), android.R.anim.fade_in));
        textSwitcher.setOutAnimation(AnimationUtils.loadAnimation(textSwitcher.getContext(), android.R.anim.fade_out));
        textSwitcher.setCurrentText(texts.get(0));
        started = true;
        handler.removeCallbacks(switchTask);
        handler.postDelayed(switchTask, 3000);
    }
}
