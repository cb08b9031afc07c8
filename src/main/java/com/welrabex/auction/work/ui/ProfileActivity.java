/*
 * Shows and edits the signed-in user's profile: the nickname can be edited, the avatar can be
 * replaced, and the account is shown as read-only text. Buttons open password change and login.
 * initialize loads the profile through getUserInfo. Tapping the avatar asks for storage read
 * permission, opens a one-image picker, and onActivityResult uploads the chosen file. saveUserInfo
 * sends the current nickname with avatarUrl, which is the state shared by load, upload and save. A
 * successful save posts an account event that this activity's own onEvent answers by finishing.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ImageUtils;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.bean.UserResponse;
import com.welrabex.auction.work.event.EventBean;
import com.welrabex.auction.work.event.EventCode;
import com.welrabex.auction.work.util.UserInfoUtils;
import com.welrabex.auction.work.web.AccountClient;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileActivity extends BaseActivity {

    /**
     * Tags the picker launch so onActivityResult can recognise its result.
     */
    private static final int PHOTO_REQUEST_GALLERY = 777;

    @BindView(R.id.profile_avatar)
    ImageView avatar;
    @BindView(R.id.profile_name)
    EditText name;
    @BindView(R.id.profile_mobile)
    TextView mobile;

    /**
     * Set by getUserInfo and by uploadImage, and sent by saveUserInfo as it stands, which may be
     * null if neither has succeeded yet.
     */
    private String avatarUrl;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initialize() {
        setToolbar("个人资料", true);
        // Registration is needed for the activity to receive its own save event and close; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.profile_avatar_box, R.id.profile_save, R.id.profile_switch, R.id.profile_change})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_avatar_box:
                // 打开相册
                addDisposable(new RxPermissions(this)
                        .requestEach("android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(permission -> {
                            if (permission.granted) {
                                chooseImage();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast(this, "选择图片需要读取本地文件");
                            } else {
                                ToastUtils.showToast(this, "权限被拒绝");
                            }
                        }));
                break;
            case R.id.profile_change:
                PasswordChangeActivity.start(this);
                break;
            case R.id.profile_save:
                saveUserInfo();
                break;
            case R.id.profile_switch:
                // Opens login without finishing this screen.
                LoginActivity.start(this);
                break;
        }
    }

    private void getUserInfo() {
        // With no stored token nothing is requested, and the fields keep their layout contents.
        if (TextUtils.isEmpty(UserInfoUtils.getUserToken(this))) {
            return;
        }

        addDisposable(AccountClient.getInstance().getUserInfo()
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public void accept(UserResponse response) throws Exception {
                        // Empty values clear the field instead of leaving any earlier text in it.
                        if (!TextUtils.isEmpty(response.getNick())) {
                            name.setText(response.getNick());
                        } else {
                            name.setText("");
                        }

                        if (!TextUtils.isEmpty(response.getAccount())) {
                            mobile.setText(response.getAccount());
                        } else {
                            mobile.setText("");
                        }

                        // The image loads only for a non-empty URL, but avatarUrl is taken from
                        // the response in every case.
                        if (!TextUtils.isEmpty(response.getHeadUrl())) {
                            ImageUtils.circle(ProfileActivity.this, response.getHeadUrl(), avatar);
                        }

                        avatarUrl = response.getHeadUrl();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToast(ProfileActivity.this, "获取用户信息失败：" + throwable.getMessage());
                        } else {
                            ToastUtils.showToast(ProfileActivity.this, "获取用户信息失败，请稍后重试");
                        }
                    }
                }));
    }

    private void saveUserInfo() {
        // The nickname is sent as typed; an empty field is not checked here.
        final String nick = name.getText().toString();
        addDisposable(AccountClient.getInstance().saveUserInfo(nick, avatarUrl)
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public void accept(UserResponse response) throws Exception {
                        ToastUtils.showToast(ProfileActivity.this, "修改成功");
                        // This activity's own onEvent matches this event and finishes. The screen
                        // therefore closes only after a successful save, and other subscribers
                        // receive the event too.
                        EventBus.getDefault().post(new EventBean(EventCode.WHAT_ACCOUNT, EventCode.CODE_ACCOUNT_INFO));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToast(ProfileActivity.this, "修改用户信息失败：" + throwable.getMessage());
                        } else {
                            ToastUtils.showToast(ProfileActivity.this, "修改用户信息失败，请稍后重试");
                        }
                    }
                }));
    }

    private void uploadImage(File file) {
        addDisposable(AccountClient.getInstance().uploadImage(file)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Assigned before the empty check, so an empty upload result clears the
                        // URL to be saved while the view keeps showing the previous picture.
                        avatarUrl = s;
                        if (!TextUtils.isEmpty(s)) {
                            ImageUtils.circle(ProfileActivity.this, s, avatar);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToast(ProfileActivity.this, "上传图片失败：" + throwable.getMessage());
                        } else {
                            ToastUtils.showToast(ProfileActivity.this, "上传图片失败，请稍后重试");
                        }
                    }
                }));
    }

    private void chooseImage() {
        // Opens an image-only picker limited to one selection, shown with Glide, whose result
        // comes back under PHOTO_REQUEST_GALLERY.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(PHOTO_REQUEST_GALLERY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Both what and code must match, so other account events leave the screen open.
        if (eventBean.getWhat() == EventCode.WHAT_ACCOUNT && eventBean.getCode() == EventCode.CODE_ACCOUNT_INFO) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == RESULT_OK) {
            List<String> stringList = Matisse.obtainPathResult(data);
            // Only the first path is uploaded; a null or empty list does nothing.
            if (stringList != null && stringList.size() > 0) {
                uploadImage(new File(stringList.get(0)));
            }
        }
        // Called after handling, for every request code, so other results still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
