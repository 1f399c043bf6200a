/*
 * Drives the gesture-pattern switch and the "reset pattern" row on an account settings screen. The
 * field locus holds the displayed state, and invate() renders it. Each programmatic change
 * detaches the checkbox listener, updates locus, calls invate() and reattaches the listener, so
 * setChecked() never re-enters the handler. Switching on opens a pattern-setup dialog. Switching
 * off a saved pattern first verifies the login password through GetCheckLoginPassWord, and
 * isPassed() applies the outcome. OnClick serves the change-password and reset buttons, and
 * closeDialog() dismisses the dialogs they opened.
 */
package com.calvavex.controller.activity_controller;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calvavex.controller.util.LocusPassWordManagerUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.entity.user;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.templete.GetCheckLoginPassWord;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.BaseActivity;
import com.calvavex.shark.activity.RestPassActivity;
import com.calvavex.view.dialog.AAlertDialog;
import com.calvavex.view.dialog.AAlertEditDialog;
import com.calvavex.view.dialog.LocusSetLocusPasswordDialog;
import com.calvavex.view.dialog.LocusViewDialog;

import java.util.ArrayList;

public class Control_AccountSetting_passWordInit {
    BaseActivity con = null;

    CheckBox checkbox_locus;
    RelativeLayout restlocus;
    // 是否设置了图案
    boolean locus = false;
    ArrayList<Dialog> dialoglist = new ArrayList<Dialog>();
    /**
     * Shared manager that holds the stored open flag; isPassed() and the listener write to it.
     */
    LocusPassWordManagerUtil check;

    public Control_AccountSetting_passWordInit(BaseActivity con) {
        this.con = con;
        check = new LocusPassWordManagerUtil(this.con);
        // The order matters: locus must be loaded and the views found before invate() renders
        // them, and the listener is attached last so that rendering does not fire it.
        initdata();// 先是 数据
        initview();
        invate();
        initlistener();
    }

    private void initlistener() {
        checkbox_locus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // The box stays unchecked until the pattern is actually saved. If the setup
                    // dialog is closed without finishing, the feature remains off.
                    if (isChecked) {
                        // 页面阻止 改变时候的响应
                        checkbox_locus.setOnCheckedChangeListener(null);
                        // 页面 原来是关闭的，现在
                        check.setOpen(false);
                        locus = false;
                        invate();
                        initlistener();
                        LocusSetLocusPasswordDialog dialog = new LocusSetLocusPasswordDialog(con, null, con
                                .getControl());
                        dialog.setOnSetPassWordCompleteListener(new LocusSetLocusPasswordDialog.OnSetPassWordCompleteListener() {

                            @Override
                            public void PassWordComplete() {
                                // 页面阻止 改变时候的响应
                                checkbox_locus.setOnCheckedChangeListener(null);
                                check.setOpen(true);
                                locus = true;
                                con.getControl().getLocustatus().restStart();
                                invate();
                                initlistener();
                            }


                        });
                        dialog.show();
                    } else {
                        // 设置 重置manager之前 是否设置了密码
                        if (new LocusPassWordManagerUtil(con).getPassword().equals("")) {
                            // 没有设置 则 设置关闭
                            check.setOpen(false);
                            locus = false;
                            invate();
                        } else {
                            // 原来就是设置过的: the login password is asked before it is cleared
                            CancelAction_CheckLoginPassWord();
                        }


                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * 输入登录密码，用于判断手势密码是否关闭
     */
    private void CancelAction_CheckLoginPassWord() {

        // Pressing cancel calls isPassed(false), which checks the box again and keeps the pattern
        // on. The dialog cannot be cancelled, so it can only be closed through one of its two
        // buttons.
        AAlertEditDialog dialog = new AAlertEditDialog(con)
                .setTitle("请输入登录密码，以验证身份，关闭手势密码").setMessageHint("输入登录密码").setLeftButton("取消",
                        new AAlertEditDialog.OnClickListener() {

                            @Override
                            public void Click(View v, Dialog dialog, String edit) {
                                isPassed(check, false);
                                dialog.dismiss();
                            }
                        }).setRightButton("确定", new AAlertEditDialog.OnClickListener() {

                    @Override
                    public void Click(View v, Dialog dialog, String edit) {
                        if (edit == null)
                            edit = "";
                        // Empty input shows a toast and keeps the dialog open without calling the
                        // server.
                        if (edit.equals("")) {
                            Toast.makeText(con,
                                    con.getResources().getString(R.string.plaseinput_loginpass), Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        } else {
                            checkLoginPassWord(edit, dialog);
                        }

                    }
                });


        dialog.setCancelable(false);
        dialog.getEditTextView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dialog.show();
    }

    private void checkLoginPassWord(final String edit, final Dialog dialog) {
        new GetCheckLoginPassWord().getTemple(con, edit, new RunnableInteface<BaseMsg>() {

            @Override
            public void error() {
                // 执行关闭手势密码的结果
                isPassed(check, false);
            }


            @Override
            public void getData(BaseMsg t) {
                // 0 成功，否则返回 1014 等错误码
                boolean pass = false;
                try {
                    // Only status "0" counts as a match. A null status throws here and leaves pass
                    // false.
                    if (t.getStatus().equals("0")) {
                        pass = true;
                    }
                } catch (Exception e) {
                }
                try {
                    // 执行关闭手势密码的结果
                    isPassed(check, pass);


                    // 密码没正确
                    if (!pass) {

                        String s = t.getErrorMsg();

                        // Status "1014" swaps the server's message for the local wrong-password
                        // text. Any other failure shows the server's error message as is. In both
                        // cases the dialog stays open for a retry.
                        if (t.getStatus().equals("1014")) {
                            s = con.getResources().getString(R.string.loginpass_error);
                        }


                        Toast.makeText(con, s, Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.dismiss();
                    }

                } catch (Exception e) {
                    isPassed(check, false);
                }


            }

            private void showError() {
            }
        }).setEnable_dialog(true).execute();

    }


    /**
     * 用于判断手势密码是否成功关闭
     *
     * @param check
     * @param ispass
     */
    @SuppressWarnings("deprecation")
    private void isPassed(LocusPassWordManagerUtil check, boolean ispass) {
        if (ispass) {
            // A separate manager writes the closed state and clears the stored pattern. The shared
            // check instance is then closed too, so both agree.
            new LocusPassWordManagerUtil(con).setOpen(false).setSkip(true).setErrorTime(4).resetPassWord("");
            check.setOpen(false);
            locus = false;
            Toast.makeText(con, "关闭手势密码成功", Toast.LENGTH_SHORT).show();
        } else {
            // On failure or cancel, the open state is restored, so the saved pattern keeps
            // protecting the app.
            check.setOpen(true);
            locus = true;
            con.getControl().getLocustatus().restStart();
        }
        // Detaching first keeps the setChecked() call inside invate() from re-entering
        // onCheckedChanged.
        checkbox_locus.setOnCheckedChangeListener(null);
        invate();
        initlistener();
    }


    /**
     * @描述: 设置界面显示数据
     */
    private void invate() {
        // The reset row is shown only while the pattern is on.
        if (locus) {
            checkbox_locus.setChecked(true);
            restlocus.setVisibility(View.VISIBLE);
        } else {
            checkbox_locus.setChecked(false);
            restlocus.setVisibility(View.GONE);
        }
    }

    /**
     * @描述: 初始化配置数据
     */
    private void initdata() {
        try {
            // If reading the flag fails, locus keeps its default of false, and the switch shows
            // off.
            locus = new LocusPassWordManagerUtil(con).getOpen();
        } catch (Exception e) {
        }
    }

    /**
     * @描述: 初始化View
     */
    private void initview() {
        // Both IDs must exist in the host activity's layout. Otherwise the fields are null, and
        // the constructor's invate() call throws.
        checkbox_locus = (CheckBox) con.findViewById(R.id.checkbox_locus);
        restlocus = (RelativeLayout) con.findViewById(R.id.restlocus);

    }

    public void OnClick(View v) {
        try {
            UserUtil u = new UserUtil(con);
            user loginUser = u.getUser();
            // With no logged-in user, an alert is shown and neither button acts. An exception
            // during the lookup is swallowed, and the click is still handled.
            if (loginUser == null) {
                new AAlertDialog(con).setMessage("您还未登录").setButton("确定", null).show();
                return;
            }
        } catch (Exception e) {
        }
        switch (v.getId()) {
            case R.id.button_rest:
                try {
                    // 修改登录密码
                    user us = new UserUtil(con).getUser();
                    // Opens the change-password screen for the current mobile number, with the
                    // forgot-password and send-code-now flags off.
                    con.startActivity(new Intent(con, RestPassActivity.class)
                            .putExtra(RestPassActivity._mobile, us.getMobileOriginal())
                            .putExtra(RestPassActivity._isFouget, false).putExtra(RestPassActivity._isAuthen, "false")
                            .putExtra(RestPassActivity._sendCodeNow, false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A reset first verifies the current pattern and opens the setup dialog only on
            // success. Both dialogs are kept in dialoglist so that closeDialog() can dismiss them.
            case R.id.restlocus:
                // 重置
                LocusViewDialog dialog = new LocusViewDialog(con, "输入原手势密码");
                dialog.setVerificationListener(new LocusViewDialog.OnVerificationListener() {

                    @Override
                    public void onVerification(boolean verification) {
                        if (verification) {
                            LocusSetLocusPasswordDialog dialog = new LocusSetLocusPasswordDialog(con, null, con
                                    .getControl());
                            dialog.show();
                            dialoglist.add(dialog);

                        }

                    }
                });
                dialog.show();
                dialoglist.add(dialog);
                break;
        }
    }

    public void closeDialog() {
        // 关闭Dialog
        try {

            // Each dismissal has its own try block, so a failing dialog does not stop the rest
            // from closing.
            for (int i = 0; i < dialoglist.size(); i++) {
                Dialog d = dialoglist.get(i);
                if (d != null) {
                    try {
                        if (d.isShowing()) {
                            d.dismiss();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }


}
