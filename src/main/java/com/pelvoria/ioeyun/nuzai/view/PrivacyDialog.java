/*
 * Shows a consent dialog that can't be cancelled, with agree and disagree buttons and a message
 * whose two title spans open PrivacyActivity with 1 or 0. showIfFirstLaunch shows it only while
 * the "first" flag in the "LuckyPrivacy" preferences is absent or true. Agreeing writes false, so
 * later launches skip the dialog. Disagreeing leaves the flag unchanged, so the dialog returns
 * next time. On creation the views are found, the message is set and the buttons are wired, in
 * that order, and show() sets the policy text again after each display.
 */
package com.pelvoria.ioeyun.nuzai.view;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {

    // UI组件
    private Button negativeButton;    // 拒绝按钮
    private Button positiveButton;    // 同意按钮
    private TextView messageView;     // 协议文本容器

    // 回调接口
    public PrivacyCallback callback;

    /**
     * 构造方法
     * @param context 上下文
     * @param callback 协议选择回调
     */
    public PrivacyDialog(Context context, PrivacyCallback callback) {
        super(context, R.style.CustomDialog); // 使用自定义样式
        // Both button handlers call the callback without a null check, so callers must pass a
        // non-null callback.
        this.callback = callback;
    }

    /**
     * 绑定按钮点击事件
     */
    private void bindClickListeners() {
        // 同意按钮点击处理
        positiveButton.setOnClickListener(PrivacyDialog.this::onAgreeClicked);

        // 拒绝按钮点击处理
        negativeButton.setOnClickListener(PrivacyDialog.this::onDisagreeClicked);
    }

    /**
     * 初始化UI组件
     */
    private void initViews() {
        // 绑定UI组件
        negativeButton = findViewById(R.id.negtive);     // 拒绝按钮
        positiveButton = findViewById(R.id.positive);    // 同意按钮
        messageView = findViewById(R.id.message);        // 协议文本容器
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The span offsets below count characters in this string. Index 8 is the first opening
        // title bracket, so 9 to 13 covers the four characters of the user-agreement title and 16
        // to 20 covers the privacy-policy title.
        stringBuilder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");

        // 用户协议点击事件（位置9-13）
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The user-agreement span passes 1 to PrivacyActivity.start and the privacy span
                // passes 0.
                PrivacyActivity.start(getContext(), 1);
            }
        };

        // 隐私政策点击事件（位置16-20）
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(), 0);
            }
        };

        // 应用链接样式
        stringBuilder.setSpan(userSpan, 9, 13, SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(privacySpan, 16, 20, SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setText(stringBuilder);

        // 设置高亮样式
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        // 重新设置带颜色的Span对象
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#7A46FF")), 9, 13, SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(colorSpan, 16, 20, SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置可点击的文本样式
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(stringBuilder);
    }

    /**
     * 同意按钮点击事件处理
     * @param view 被点击的视图
     */
    private void onAgreeClicked(View view) {
        // 清除首次启动标记（SharedPreferences）
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("first", false)
                .apply();

        // apply changes the in-memory value at once and writes it to disk in the background, so
        // showIfFirstLaunch returns false from then on.
        callback.onAgree(); // 触发同意回调
        dismiss();  // 关闭对话框
    }

    /**
     * 拒绝按钮点击事件处理
     * @param view 被点击的视图
     */
    private void onDisagreeClicked(View view) {
        // Nothing is stored on refusal, so showIfFirstLaunch shows the dialog again next time.
        callback.onDisagree(); // 触发拒绝回调
        dismiss();  // 关闭对话框
    }

    /**
     * 设置协议文本内容
     */
    private void setPolicyText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The offsets below count each newline. The first three lines are 20, 32 and 13 characters
        // long, so the last line starts at 65. Its first title then runs from 71 to 75 and the
        // second from 78 to 82.
        builder.append("(1)《隐私政策》中我们如何收集信息。\n");
        builder.append("(2)《隐私政策》中我们如何共享、转让、公开披露您的个人信息。\n");
        builder.append("用户协议和隐私政策说明：\n");
        builder.append("阅读完整的《用户协议》和《隐私政策》了解详情信息内容。");

        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding updateDrawState replaces the default link look with a fixed colour
                // and no underline or shadow.
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        builder.setSpan(userSpan, 71, 75, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 78, 82, SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(builder);
    }

    /**
     * 显示隐私弹窗（仅首次启动时显示）
     * @param context 上下文
     * @param callback 协议选择回调
     * @return 是否显示了弹窗
     */
    public static boolean showIfFirstLaunch(Context context, PrivacyCallback callback) {
        SharedPreferences pref = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        // A missing key counts as a first launch.
        boolean isFirstLaunch = pref.getBoolean("first", true);

        if (isFirstLaunch) {
            new PrivacyDialog(context, callback).show();
        }
        // Returns whether the dialog was shown, so the caller can go on directly when it was not.
        return isFirstLaunch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置布局
        setContentView(R.layout.privacy_dialog_layout);

        // 配置对话框属性
        setCanceledOnTouchOutside(false); // 禁止点击外部关闭
        // Together these make the two buttons the only way to close the dialog.
        setCancelable(false);              // 禁止通过返回键取消

        // initViews must run first, because setPolicyText and bindClickListeners use the views it
        // finds.
        initViews();        // 初始化UI
        setPolicyText();    // 设置协议文本
        bindClickListeners();// 绑定事件监听
    }

    @Override
    public void show() {
        // super.show() creates the dialog on its first display and runs onCreate, so messageView
        // exists before setPolicyText runs here.
        super.show();
        setPolicyText();
    }

    // 回调接口定义
    public interface PrivacyCallback {
        /**
         * 用户选择同意时回调
         */
         void onAgree();

        /**
         * 用户选择拒绝时回调
         */
         void onDisagree();
    }
}
