/*
 * Converts between plain text and Morse code on one screen, using the shared character-to-code
 * table in ContrastList. onCreate inflates the layout, finds the eight views, gets the keyboard
 * service and registers this activity as the click listener of the two action buttons and the four
 * icon buttons. onClick routes by view id: encode and decode hide the keyboard and rewrite the
 * opposite text box, the copy buttons put a non-empty box on the clipboard, and the clear buttons
 * empty one box. Encoded text holds codes separated by single spaces, which is exactly what
 * decoding splits on.
 */
package com.caldatra.sensor.activity.develop;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.ContrastList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

/**
 * 摩尔斯电码转换器
 */
public class MorseCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 上层组件控件区
     */
    //按钮区
    public Button encodeButton; //编码按钮
    public Button decodeButton; //解码按钮

    public EditText textEdit; //明文输入框
    public EditText morseEdit; //密文输入框

    public CircleImageView copyMorseButton; //复制密文按钮
    public CircleImageView copyTextButton; //复制明文按钮
    public CircleImageView clearMorseButton; //清除密文按钮
    public CircleImageView clearTextButton; //清除明文按钮

    /**
     * 系统服务
     */
    public InputMethodManager inputMethodManager;

    /**
     * 复制函数
     * @param content 复制的内容
     */
    public final void copyToClipboard(String content) {
        // The clipboard service is fetched on each call, and the label "result" only tags the
        // clip; it is not part of the copied text.
        ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("result", content);
        clip.setPrimaryClip(clipData);
    }

    /**
     * Decodes token by token: each space-separated piece is searched for among the table's values,
     * and a piece with no match is dropped, so unknown symbols vanish instead of failing. The
     * decoded characters are the table's keys, lower-cased.
     */
    public final void decodeMorse(){
        // String.split drops trailing empty strings, so the trailing space that encodeMorse leaves
        // does not produce an extra token.
        String[] morse = morseEdit.getText().toString().split(" "); //获得摩尔斯电码分割组
        Map<Character, String> map = ContrastList.MORSE_CODE_MAP_LIST; //获得对照表
        StringBuffer result = new StringBuffer(); //拼接串
        for (int i = 0; i < morse.length; i++) {
            if (map.containsValue(morse[i])) {
                //逐个判断摩斯电码是否在对照表中
                for (Map.Entry<Character, String> entry : map.entrySet()) {
                    //运用迭代器来迭代所有元素，确保可以准确获取元素的值
                    if (morse[i].equals(entry.getValue())){
                        //确定摩尔斯电码在字符表中出现的位置
                        result.append(entry.getKey().toString().toLowerCase());
                        //将字符转换为小写并拼接
                    }
                }
            }
        }
        textEdit.setText(result.toString());
    }

    public final void encodeMorse(){
        // Upper-casing first means lower-case letters are looked up through their upper-case form,
        // so "ab" encodes the same as "AB".
        String text = textEdit.getText().toString().toUpperCase().toString(); //获得明文输入框的内容并将所有字符转换为大写
        Map<Character, String> map = ContrastList.MORSE_CODE_MAP_LIST; //获得对照表
        StringBuffer result = new StringBuffer(); //拼接串
        for (int i = 0; i < text.length(); i++) {
            char c =  text.charAt(i);
            // Characters missing from the table are skipped silently; each kept one adds its code
            // plus one space, so "AB" gives code(A), space, code(B), space.
            if (map.containsKey(c)){
                //逐个判断字符是否在对照表中
                result.append(map.get(c));
                result.append(" ");
            }
        }
        morseEdit.setText(result.toString());
    }

    /**
     * 用来优化软键盘的点击逻辑
     *
     * @param mEditText 要操作的输入框
     * @param isShow    :是否显示键盘
     */
    @SuppressLint("NewApi")
    public void setSoftInputVisible(boolean isShow, EditText mEditText) {
        // Flag 0 asks for no special show or hide behaviour; hiding needs the box's window token,
        // so the box must be attached to a window.
        if (isShow) inputMethodManager.showSoftInput(mEditText, 0);
        else inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 控件的点击事件监听
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
        // Encode and decode hide the keyboard first so the rewritten box stays visible, and the
        // copy cases check for emptiness so an empty box never replaces the clipboard.
        switch (view.getId()) {
            case R.id.decode_mouse: //解码按钮被点击
                setSoftInputVisible(false, morseEdit);
                decodeMorse();
                break;
            case R.id.encode_text: //编码按钮被点击
                setSoftInputVisible(false, textEdit);
                encodeMorse();
                break;
            case R.id.copy_mouse: //复制密文别点击
                if (!TextUtils.isEmpty(morseEdit.getText())){
                    copyToClipboard(morseEdit.getText().toString());
                }
                break;
            case R.id.copy_text: //复制明文按钮被点击
                if (!TextUtils.isEmpty(textEdit.getText())){
                    copyToClipboard(textEdit.getText().toString());
                }
                break;
            case R.id.empty_mouse: //清空密文按钮被点击
                morseEdit.setText("");
                break;
            case R.id.empty_text: //清空明文按钮被点击
                textEdit.setText("");
                break;

        }
    }

    /**
     * 运行代码的入口
     * @param savedInstanceState Android自带参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morse_code);
        setupStatusBar();

        //初始化控件
        encodeButton = (Button) findViewById(R.id.encode_text); //编码按钮
        decodeButton = (Button) findViewById(R.id.decode_mouse); //解码按钮
        textEdit = (EditText) findViewById(R.id.text_text); //明文
        morseEdit = (EditText) findViewById(R.id.mouse_text); //密文
        copyMorseButton = (CircleImageView) findViewById(R.id.copy_mouse); //复制密文按钮
        copyTextButton = (CircleImageView) findViewById(R.id.copy_text); //复制明文按钮
        clearMorseButton = (CircleImageView) findViewById(R.id.empty_mouse); //清除密文按钮
        clearTextButton = (CircleImageView) findViewById(R.id.empty_text); //清除明文按钮

        //获取软键盘控制器服务
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        //设置单击监听控件
        decodeButton.setOnClickListener(this);
        encodeButton.setOnClickListener(this);
        copyMorseButton.setOnClickListener(this);
        copyTextButton.setOnClickListener(this);
        clearMorseButton.setOnClickListener(this);
        clearTextButton.setOnClickListener(this);
    }
}
