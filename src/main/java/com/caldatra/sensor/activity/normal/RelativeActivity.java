/*
 * Builds a family-relation chain one key at a time and shows the Chinese term for it. The state
 * lives in three fields that must stay in step: relationText holds the displayed chain, relation
 * holds its codes and history holds snapshots of earlier chains. Each key pushes a copy of the
 * current Relation before adding its code. 回退 pops a copy, and showRelation rebuilds the text, the
 * result and the button states from it. Relation.getResult walks a two-dimensional table from
 * RelationShipData, one code per step, and public static helpers expose the fields to callers
 * outside the class.
 */
package com.caldatra.sensor.activity.normal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ui.relative.RelativeAppendClickListener;
import app.ui.relative.RelativeBrotherClickListener;

import butterknife.BindView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.RelationShipData;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 亲戚称呼查询: a chain of relation keys ("我的爸爸的哥哥") is kept both as text and as relation codes
 * (f, m, ob, lb, os, ls, s, d, h, w, bf, gf); the term for the chain is looked up in
 * RelationShipData. Each step first pushes the chain it extends, so 回退 restores it.
 */
public class RelativeActivity extends BaseActivity {
    /**
     * Returned by getResult whenever a chain cannot be named from the table.
     */
    public static final String TOO_FAR = "关系有点远，年长就叫老祖宗~\n" + "同龄人就叫帅哥美女吧";

    @BindView(R.id.root)
    public ViewGroup root;

    public TextView relationTextView;
    public TextView resultTextView;
    public Button husbandButton, wifeButton, boyfriendButton, girlfriendButton, backButton, clearButton;

    /**
     * Starts as "我"; each step appends "的" plus a term, and the length of this text caps how long
     * a chain can grow.
     */
    public StringBuilder relationText = new StringBuilder("我");
    /**
     * Each entry holds a copy of the chain as it was before one step, so popping it restores that
     * chain.
     */
    public Stack<HistoryEntry> history = new Stack<>();
    public Relation relation = new Relation();

    /**
     * The relation codes of the chain, from "我" outwards.
     */
    public static class Relation {
        public final List<String> codes = new ArrayList<>();

        public Relation() {
        }

        /**
         * Copies the code list, so a snapshot does not change when the live chain grows
         * afterwards.
         */
        public Relation(Relation other) {
            codes.addAll(other.codes);
        }

        public void addRelation(String code) {
            codes.add(code);
        }

        /**
         * The term for the chain: "" for an empty chain, TOO_FAR when it cannot be named. A
         * boyfriend or girlfriend can only end a chain. The grid for a female "我" is used when the
         * chain starts with her husband or boyfriend.
         */
        public String getResult() {
            if (codes.isEmpty()) {
                return "";
            }
            String first = codes.get(0);
            // Row 0 of each grid holds the column terms and column 0 holds the row terms, which is
            // why the lookups below start at index 1.
            String[][] data = first.equals("h") || first.equals("bf")
                    ? new RelationShipData().getRelationShipDataByWoman()
                    : new RelationShipData().getRelationShipDataByMan();
            String box = "我";
            for (int i = 0; i < codes.size(); i++) {
                String code = codes.get(i);
                // Example: f then bf gives the table's term for 爸爸 followed by 的男朋友. bf alone
                // gives just 男朋友. bf followed by any other code gives TOO_FAR.
                if (code.equals("bf") || code.equals("gf")) {
                    if (i != codes.size() - 1) {
                        return TOO_FAR;
                    }
                    return (box.equals("我") ? "" : box + "的") + nameOf(code);
                }
                int row = -1, column = -1;
                // Finds the row whose label equals the term reached so far, starting from 我. The
                // cell in the column named by the code becomes the next term.
                for (int a = 1; a < data.length; a++) {
                    if (data[a][0].equals(box)) {
                        row = a;
                        break;
                    }
                }
                for (int b = 1; b < data[0].length; b++) {
                    if (data[0][b].equals(nameOf(code))) {
                        column = b;
                        break;
                    }
                }
                // A term missing from the row labels, a code missing from the header, or an empty
                // cell all mean the chain has no name here.
                if (row < 0 || column < 0 || data[row][column].isEmpty()) {
                    return TOO_FAR;
                }
                box = data[row][column];
            }
            return box;
        }
    }

    public static class HistoryEntry {
        public final Relation relation;

        public HistoryEntry(Relation relation) {
            this.relation = new Relation(relation);
        }
    }

    public static String nameOf(String code) {
        switch (code) {
            case "f": return "爸爸";
            case "m": return "妈妈";
            case "ob": return "哥哥";
            case "lb": return "弟弟";
            case "os": return "姐姐";
            case "ls": return "妹妹";
            case "s": return "儿子";
            case "d": return "女儿";
            case "h": return "丈夫";
            case "w": return "妻子";
            case "bf": return "男朋友";
            // Every code not matched above, not only gf, maps to 女朋友.
            default: return "女朋友";
        }
    }

    public static boolean isMale(String code) {
        // Codes not listed here, such as m or d, count as female in updateSpouseButtons.
        return code.equals("f") || code.equals("ob") || code.equals("lb") || code.equals("s") || code.equals("h") || code.equals("bf");
    }

    public static StringBuilder getRelationText(RelativeActivity activity) {
        return activity.relationText;
    }

    public static Stack<HistoryEntry> getHistory(RelativeActivity activity) {
        return activity.history;
    }

    public static Relation getRelation(RelativeActivity activity) {
        return activity.relation;
    }

    public static void refreshRelationText(RelativeActivity activity) {
        activity.relationTextView.setText(activity.relationText);
    }

    public static void refreshResult(RelativeActivity activity) {
        activity.resultTextView.setText(activity.relation.getResult());
    }

    public static void enableButton(RelativeActivity activity, View button) {
        button.setEnabled(true);
        button.setAlpha(1f);
    }

    public static void disableButton(RelativeActivity activity, View button) {
        button.setEnabled(false);
        button.setAlpha(0.4f);
    }

    public static Button getWifeButton(RelativeActivity activity) {
        return activity.wifeButton;
    }

    public static Button getHusbandButton(RelativeActivity activity) {
        return activity.husbandButton;
    }

    public static Button getBoyfriendButton(RelativeActivity activity) {
        return activity.boyfriendButton;
    }

    public static Button getGirlfriendButton(RelativeActivity activity) {
        return activity.girlfriendButton;
    }

    public static Button getBackButton(RelativeActivity activity) {
        return activity.backButton;
    }

    /**
     * Adds one relation to the chain, in the same steps as RelativeAppendClickListener.
     */
    public class RelationClickListener implements View.OnClickListener {
        public final String code;

        public RelationClickListener(String code) {
            this.code = code;
        }

        @Override
        public void onClick(View v) {
            // Each step adds 3 or 4 characters. Starting from "我" at length 1, seven 爸爸 steps
            // reach 22, and an eighth step is ignored.
            if (relationText.length() < 22) {
                // The snapshot is taken before the code is added, so 回退 returns to the chain
                // without that code.
                history.push(new HistoryEntry(relation));
                relationText.append("的").append(nameOf(code));
                refreshRelationText(RelativeActivity.this);
                updateSpouseButtons(code);
                // The back key is enabled here without changing its alpha; showRelation disables
                // it again when history runs out.
                backButton.setEnabled(true);
                relation.addRelation(code);
                // Must come after addRelation, because the result is computed from the codes.
                refreshResult(RelativeActivity.this);
            }
        }
    }

    /**
     * After a man only a wife or girlfriend can follow, after a woman only a husband or boyfriend;
     * with no relation yet all four are open.
     */
    public final void updateSpouseButtons(String lastCode) {
        // Null stands for an empty chain, where any partner key may start it.
        if (lastCode == null) {
            enableButton(this, wifeButton);
            enableButton(this, husbandButton);
            enableButton(this, boyfriendButton);
            enableButton(this, girlfriendButton);
        } else if (isMale(lastCode)) {
            enableButton(this, wifeButton);
            disableButton(this, husbandButton);
            disableButton(this, boyfriendButton);
            enableButton(this, girlfriendButton);
        } else {
            disableButton(this, wifeButton);
            enableButton(this, husbandButton);
            enableButton(this, boyfriendButton);
            disableButton(this, girlfriendButton);
        }
    }

    /**
     * Shows the chain in relation: its text rebuilt from the codes, its result and the keys it allows.
     */
    public final void showRelation(Relation shown) {
        // The given Relation becomes the live one, and later steps modify it. A popped snapshot
        // has already left the stack, so nothing else refers to it.
        relation = shown;
        relationText = new StringBuilder("我");
        for (String code : relation.codes) {
            relationText.append("的").append(nameOf(code));
        }
        refreshRelationText(this);
        refreshResult(this);
        // The last code decides which partner keys are open; an empty chain passes null.
        updateSpouseButtons(relation.codes.isEmpty() ? null : relation.codes.get(relation.codes.size() - 1));
        backButton.setEnabled(!history.isEmpty());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        relationTextView = findViewById(R.id.relative_text);
        resultTextView = findViewById(R.id.relative_result);
        husbandButton = findViewById(R.id.relative_husband);
        wifeButton = findViewById(R.id.relative_wife);
        boyfriendButton = findViewById(R.id.relative_boyfriend);
        girlfriendButton = findViewById(R.id.relative_girlfriend);
        backButton = findViewById(R.id.relative_back);
        clearButton = findViewById(R.id.relative_clear);

        // The father and elder-brother keys use their own listener classes, built with this
        // activity. The other keys append their code through RelationClickListener.
        findViewById(R.id.relative_father).setOnClickListener(new RelativeAppendClickListener(this));
        findViewById(R.id.relative_brother).setOnClickListener(new RelativeBrotherClickListener(this));
        findViewById(R.id.relative_mother).setOnClickListener(new RelationClickListener("m"));
        findViewById(R.id.relative_younger_brother).setOnClickListener(new RelationClickListener("lb"));
        findViewById(R.id.relative_sister).setOnClickListener(new RelationClickListener("os"));
        findViewById(R.id.relative_younger_sister).setOnClickListener(new RelationClickListener("ls"));
        findViewById(R.id.relative_son).setOnClickListener(new RelationClickListener("s"));
        findViewById(R.id.relative_daughter).setOnClickListener(new RelationClickListener("d"));
        husbandButton.setOnClickListener(new RelationClickListener("h"));
        wifeButton.setOnClickListener(new RelationClickListener("w"));
        boyfriendButton.setOnClickListener(new RelationClickListener("bf"));
        girlfriendButton.setOnClickListener(new RelationClickListener("gf"));
        backButton.setOnClickListener(v -> {
            if (!history.isEmpty()) {
                showRelation(history.pop().relation);
            }
        });
        clearButton.setOnClickListener(v -> {
            // History is emptied before showRelation, so the back key ends up disabled.
            history.clear();
            showRelation(new Relation());
        });
        // Sets the starting state: text 我, an empty result, all four partner keys open and the
        // back key disabled.
        showRelation(new Relation());
    }
}
