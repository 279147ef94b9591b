/*
 * Implements a kinship-term calculator screen. The user builds a chain of relation steps that
 * starts at "我" by pressing relation buttons, and the screen shows the joined path and the term
 * found in a gender-specific table from RelationShipData. Each relation button appends to
 * relationPath, updates the gender flags and calls refreshPath, which rebuilds pathText and either
 * runs computeRelation or shows the far-relation message. The call-me button instead reverses the
 * chain in deriveAddressTerm to show what the last person calls the user. The gender switch sets
 * the user's gender and resets the chain, while lastIsFemale tracks the last person so only a
 * plausible spouse button is enabled.
 */
package com.caldatra.sensor.activity.calculate;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.RelationShipData;

import java.util.ArrayList;
import java.util.List;

public class RelativesCallCalculatorActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Gender of "我", taken from the switch (checked means female). It picks the woman or man table
     * in refreshPath and decides the reverse terms chosen for the first step in deriveAddressTerm.
     */
    public boolean isFemale;
    /**
     * Gender of the last person in the chain, or of "我" when the chain is only "我". Only
     * updateGenderButtons reads it, to enable the husband button after a female and the wife
     * button after a male.
     */
    public boolean lastIsFemale;

    public Switch genderSwitch;

    // 用来临时存放所有关系按钮的控件
    public List<Button> relationButtons = new ArrayList<>();
    public ImageButton deleteButton;

    // 存放关系的数组
    public List<String> relationPath = new ArrayList<>();

    /**
     * The joined path text, or the literal "TA称呼我" while the reverse term is shown; onClick
     * compares against that literal to detect reverse mode.
     */
    public String pathText = "";
    /**
     * The last computed term, or the far-relation message. onClick compares against that message
     * to block further relation keys.
     */
    public String resultText = "";

    public TextView resultView;
    public TextView pathView;

    /**
     * 主界面使用相关设置
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relatives_call_calculator);

        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        // 加载所有的按钮控件
        relationButtons.add((Button) findViewById(R.id.BtnHusband));
        // The add order fixes the indices used elsewhere: husband is 0, wife 1 and the call-me
        // button 10. updateGenderButtons and resetSelectionStyle address buttons by these
        // positions, so reordering the adds breaks them.
        relationButtons.add((Button) findViewById(R.id.BtnWife));
        relationButtons.add((Button) findViewById(R.id.BtnFather));
        relationButtons.add((Button) findViewById(R.id.BtnMother));
        relationButtons.add((Button) findViewById(R.id.BtnBrother));
        relationButtons.add((Button) findViewById(R.id.BtnYounger_brother));
        relationButtons.add((Button) findViewById(R.id.BtnSister));
        relationButtons.add((Button) findViewById(R.id.BtnYounger_sister));
        relationButtons.add((Button) findViewById(R.id.BtnSon));
        relationButtons.add((Button) findViewById(R.id.BtnDaughter));
        relationButtons.add((Button) findViewById(R.id.BtnCallMe));
        relationButtons.add((Button) findViewById(R.id.BtnBack));
        relationButtons.add((Button) findViewById(R.id.BtnAC));

        deleteButton = (ImageButton) findViewById(R.id.BtnDelete);

        genderSwitch = (Switch) findViewById(R.id.Btnswitch);

        pathView = (TextView) findViewById(R.id.TVPathText);
        resultView = (TextView) findViewById(R.id.TVResultText);

        // 将“我”作为关系链添加至关系列表的开头
        relationPath.add("我");

        // Both flags start from the switch, so the spouse buttons match the user's own gender
        // before any step is added.
        lastIsFemale = genderSwitch.isChecked();
        isFemale = genderSwitch.isChecked();

        genderSwitch.setOnCheckedChangeListener(this);

        for (Button button : relationButtons)
            button.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Applied once here because the switch listener only fires on later changes.
        updateGenderButtons();
    }

    /**
     * 点击显示“呼叫当前关系”按钮时，重置TextView内部文字的字体效果，在结果和路径上切换
     */
    public final void applyResultStyle() {
        // Result becomes large and black and the path small and grey; resetSelectionStyle applies
        // the opposite styling.
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        resultView.setTextColor(Color.parseColor("#FF000000"));
        pathView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        pathView.setTextColor(Color.parseColor("#FF959595"));
    }

    /**
     * 根据切换“男性”、“女性”按钮的实际情况点击相关联的合理关系按钮并相应改变其颜色，使不合理的被选关系按钮无效，合理的按钮可用
     */
    public final void updateGenderButtons() {
        // A male last person, for example after "爸爸", greys out and disables husband (index 0) and
        // enables wife (index 1). A female last person does the reverse.
        if (!lastIsFemale) {
            relationButtons.get(0).setTextColor(Color.parseColor("#FFD6D6D6"));
            relationButtons.get(0).setEnabled(false);
            relationButtons.get(1).setTextColor(Color.parseColor("#FF000000"));
            relationButtons.get(1).setEnabled(true);
        } else {
            relationButtons.get(1).setTextColor(Color.parseColor("#FFD6D6D6"));
            relationButtons.get(1).setEnabled(false);
            relationButtons.get(0).setTextColor(Color.parseColor("#FF000000"));
            relationButtons.get(0).setEnabled(true);
        }
    }

    // 判断称呼是否出现在关系表的首列中
    public boolean containsRelation(String checkedString, String[][] relationShipData) {
        // Scans only column 0, the row keys. A term missing there has no row from which the next
        // step could be looked up.
        for (int i = 0; i < relationShipData.length; i ++) {
            if (checkedString.equals(relationShipData[i][0])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the chain through a 2D table whose column 0 holds row keys (current terms) and row 0
     * holds column headers (step names). Each step takes the row of the current term and the
     * column of the next step, and the cell becomes the new term. For [我, 爸爸] the result is the
     * cell at row "我" and column "爸爸". The result lands in resultText, not in the views.
     */
    public final void computeRelation(List<String> relationPath, boolean isFemale) {
        String[][] relationShipData;
        if (isFemale) {
            RelationShipData relationShipDataByWoman = new RelationShipData();
            relationShipData = relationShipDataByWoman.getRelationShipDataByWoman();
        } else {
            RelationShipData relationShipDataByMan = new RelationShipData();
            relationShipData = relationShipDataByMan.getRelationShipDataByMan();
        }
        // 用横纵向下标来作为数组内部元素的坐标
        int x = 0;
        int y = 0;
        String box = relationPath.get(0);
        for (int i = 1; i < relationPath.size(); i ++) {
            for (int a = 0; a < relationShipData.length; a ++) {
                if (relationShipData[a][0].equals(box)) {
                    x = a;
                    break;
                }
            }
            for (int b = 0; b < relationShipData[0].length; b ++) {
                if (relationShipData[0][b].equals(relationPath.get(i))) {
                    y = b;
                    break;
                }
            }
            box = relationShipData[x][y];
            // 最后一种情况：当关系为远亲时，会返回未知关系
            if (!containsRelation(box, relationShipData)) {
                box = "未知亲戚";
                break;
            }
        }
        // 结果回显
        if (box.equals("未知亲戚") || box.equals("")) {
            resultText = "关系有点远，年长就叫老祖宗~\n" + "同龄人就叫帅哥美女吧";
        } else {
            resultText = box;
        }
    }

    /**
     * 判断称呼是否为男性
     * @return 一个bool类型的返回值，若当前关系为“男性”则返回true，“女性”则返回false
     */
    public final boolean isMaleRelation(String e) {
        // Returns false for "我" and for every female term. Callers check a male "我" separately
        // through isFemale.
        return e.equals("丈夫") || e.equals("爸爸") || e.equals("哥哥") ||
                e.equals("弟弟") || e.equals("儿子");
    }

    /**
     * 根据路径长度的不同，采用循环执行“求解真实关系”的操作，得到最终的关系，输出至结果回显控件中
     */
    public final void deriveAddressTerm() {
        // Builds a reversed chain in which each entry is what the later person calls the earlier
        // one, then looks it up from the last person's viewpoint. Example with a male user and
        // path [我, 爸爸]: i=1, the previous entry is a male "我", "爸爸" maps to "儿子", giving [我, 儿子].
        // The last term "爸爸" is male, so the man table gives the cell at row "我", column "儿子".
        pathText = "TA称呼我";
        List<String> list = new ArrayList<>();
        // 添加“我”至列表开头，反过来由另一个人的称呼称呼回“我”
        list.add("我");
        // 从关系链末尾向前逐项取反向称呼：前一项为男性（含男性的“我”）时取男性称谓，否则取女性称谓
        for (int i = relationPath.size() - 1; i > 0; i --) {
            // The reverse term depends on the gender of the person being addressed, the previous
            // entry, so the male branch yields 爸爸/哥哥/弟弟/儿子/丈夫 and the other branch the female
            // counterparts.
            if ((relationPath.get(i-1).equals("我") && !isFemale) || isMaleRelation(relationPath.get(i-1))) {
                if (relationPath.get(i).equals("儿子") || relationPath.get(i).equals("女儿")) {
                    list.add("爸爸");
                } else if (relationPath.get(i).equals("弟弟") || relationPath.get(i).equals("妹妹")) {
                    list.add("哥哥");
                } else if (relationPath.get(i).equals("哥哥") || relationPath.get(i).equals("姐姐")) {
                    list.add("弟弟");
                } else if (relationPath.get(i).equals("爸爸") || relationPath.get(i).equals("妈妈")) {
                    list.add("儿子");
                } else if (relationPath.get(i).equals("妻子")) {
                    list.add("丈夫");
                }
            } else {
                if (relationPath.get(i).equals("儿子") || relationPath.get(i).equals("女儿")) {
                    list.add("妈妈");
                } else if (relationPath.get(i).equals("弟弟") || relationPath.get(i).equals("妹妹")) {
                    list.add("姐姐");
                } else if (relationPath.get(i).equals("哥哥") || relationPath.get(i).equals("姐姐")) {
                    list.add("妹妹");
                } else if (relationPath.get(i).equals("爸爸") || relationPath.get(i).equals("妈妈")) {
                    list.add("女儿");
                } else if (relationPath.get(i).equals("丈夫")) {
                    list.add("妻子");
                }
            }
        }
        // 根据relationPath列表最后一项的关系来判断求解称呼时的男女性别
        computeRelation(list, !isMaleRelation(relationPath.get(relationPath.size()-1)));
        pathView.setText(pathText);
        resultView.setText(resultText);
    }

    /**
     * 根据实时条目，动态显示关系
     */
    public final void refreshPath() {
        // Joins the entries with "的" and no trailing separator, for example [我, 爸爸, 妈妈] becomes
        // "我的爸爸的妈妈".
        pathText = "";
        resultText = "";

        for (int i = 0; i < relationPath.size(); i ++) {
            pathText += relationPath.get(i);
            if (i == relationPath.size()-1) {
                break;
            }
            pathText += "的";
        }
        // 根据关系链长度判断是否计算出结果
        if (relationPath.size() > 8) {
            resultText = "关系有点远，年长就叫老祖宗~\n" + "同龄人就叫帅哥美女吧";
        } else if (relationPath.size() > 1) {
            computeRelation(relationPath, isFemale);
        }
        pathView.setText(pathText);
        resultView.setText(resultText);
    }

    /**
     * “重置”按钮功能——不仅可以将所有所选内容归零重选，与改变所选性别按钮功能相似
     */
    public final void resetRelation() {
        // "我" is restored because every lookup and reverse walk starts from index 0.
        relationPath.clear();
        relationPath.add("我");
        resultText = "";
        refreshPath();
    }

    /**
     * “删除”按钮功能——每按一次“删除”按钮，就删除relationPath列表中最后一个选定关系
     */
    public final void removeLastRelation() {
        // Never removes the leading "我".
        if (relationPath.size() > 1) {
            relationPath.remove(relationPath.size()-1);
            computeRelation(relationPath, isFemale);
            refreshPath();
        }
    }

    /**
     * 重置TextView内部文字的字体效果，在结果和路径上切换
     * 禁用“呼叫当前关系”按钮，直到路径存在且丰富时才恢复使用
     */
    public final void resetSelectionStyle() {
        pathView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        pathView.setTextColor(Color.parseColor("#FF000000"));
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        resultView.setTextColor(Color.parseColor("#FF959595"));
        // Call-me (index 10) stays disabled until the Back button re-enables it for a valid path.
        relationButtons.get(10).setEnabled(false);
        relationButtons.get(10).setTextColor(Color.parseColor("#FFD6D6D6"));
    }

    /**
     * 监听和设置选定关系的个人性别
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 目前状态，Switch开启为女性，关闭为男性
        lastIsFemale = isChecked;
        // Both flags reset together because the chain is cleared and "我" becomes the last person
        // again.
        isFemale = isChecked;
        // The existing chain was computed for the other gender, so it is discarded.
        resetRelation();
        updateGenderButtons();
        resetSelectionStyle();
    }

    /**
     * 关系按钮的选定、“呼叫当前关系”、“重置”“删除”按钮均在此函数中定界
     */
    @Override
    public void onClick(View v) {
        // Clear, delete and back always proceed. Every other key is ignored while the far-relation
        // message is shown, so the chain cannot grow past that point.
        if (v.getId() == R.id.BtnAC || v.getId() == R.id.BtnDelete || v.getId() == R.id.BtnBack) {

        } else {
            if (resultText.equals("关系有点远，年长就叫老祖宗~\n" + "同龄人就叫帅哥美女吧")) {
                return;
            }
        }

        switch (v.getId()) {
            case R.id.BtnBack:
                // Needs at least one step. In reverse mode or with the far-relation message it
                // only restyles; otherwise it enables call-me and redraws the forward path and
                // result.
                if (relationPath.size() > 1) {
                    applyResultStyle();
                    // 路径有效时恢复“呼叫当前关系”按钮
                    if (pathText.equals("TA称呼我") || resultText.equals("关系有点远，年长就叫老祖宗~\n" + "同龄人就叫帅哥美女吧")) {

                    } else {
                        relationButtons.get(10).setEnabled(true);
                        relationButtons.get(10).setTextColor(Color.parseColor("#FF000000"));
                        refreshPath();
                    }
                }
                break;
            case R.id.BtnAC:
                resetSelectionStyle();
                isFemale = genderSwitch.isChecked();
                lastIsFemale = genderSwitch.isChecked();
                updateGenderButtons();
                resetRelation();
                break;
            case R.id.BtnCallMe:
                // Pressing call-me again while the reverse term is shown returns to the forward
                // view and disables call-me.
                if (pathText.equals("TA称呼我")) {
                    resetSelectionStyle();
                    refreshPath();
                    relationButtons.get(10).setEnabled(false);
                    relationButtons.get(10).setTextColor(Color.parseColor("#FFD6D6D6"));
                    break;
                }
                applyResultStyle();
                deriveAddressTerm();
                break;
            case R.id.BtnDelete:
                resetSelectionStyle();
                removeLastRelation();
                if (relationPath.size() > 1) {
                    // After removal, the spouse buttons follow the new last person; with only "我"
                    // left they follow the switch.
                    if (isMaleRelation(relationPath.get(relationPath.size()-1))) {
                        lastIsFemale = false;
                    } else {
                        lastIsFemale = true;
                    }
                } else {
                    lastIsFemale = genderSwitch.isChecked();
                }
                updateGenderButtons();
                break;
            // Each relation key follows the same sequence: restyle and disable call-me, append the
            // term, set lastIsFemale from that term's gender, update the spouse buttons, then
            // recompute the display.
            case R.id.BtnSon:
                resetSelectionStyle();
                relationPath.add("儿子");
                lastIsFemale = false;
                updateGenderButtons();
                refreshPath();
                break;
            case R.id.BtnDaughter:
                resetSelectionStyle();
                relationPath.add("女儿");
                lastIsFemale = true;
                updateGenderButtons();
                refreshPath();
                break;
            case R.id.BtnFather:
                resetSelectionStyle();
                relationPath.add("爸爸");
                lastIsFemale = false;
                updateGenderButtons();
                refreshPath();
                break;
            case R.id.BtnMother:
                resetSelectionStyle();
                relationPath.add("妈妈");
                lastIsFemale = true;
                updateGenderButtons();
                refreshPath();
                break;
            case R.id.BtnHusband:
                resetSelectionStyle();
                relationPath.add("丈夫");
                lastIsFemale = false;
                updateGenderButtons();
                refreshPath();
                break;
            case R.id.BtnWife:
                resetSelectionStyle();
                relationPath.add("妻子");
                lastIsFemale = true;
                updateGenderButtons();
                refreshPath();
                break;
            case R.id.BtnBrother:
                resetSelectionStyle();
                relationPath.add("哥哥");
                lastIsFemale = false;
                updateGenderButtons();
                refreshPath();
                break;
            case R.id.BtnYounger_brother:
                resetSelectionStyle();
                relationPath.add("弟弟");
                lastIsFemale = false;
                updateGenderButtons();
                refreshPath();
                break;
            case R.id.BtnSister:
                resetSelectionStyle();
                relationPath.add("姐姐");
                lastIsFemale = true;
                updateGenderButtons();
                refreshPath();
                break;
            case R.id.BtnYounger_sister:
                resetSelectionStyle();
                relationPath.add("妹妹");
                lastIsFemale = true;
                updateGenderButtons();
                refreshPath();
        }
    }
}
