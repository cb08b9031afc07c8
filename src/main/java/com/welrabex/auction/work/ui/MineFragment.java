/*
 * Shows the user header and menu rows of the mine tab. initialize registers with EventBus and
 * loads the header; getUserInfo shows a login prompt when no token is stored, otherwise fetches
 * the profile through AccountClient and fills the nickname and a circular avatar. Account events
 * raised elsewhere call getUserInfo again, so the header follows login and profile changes while
 * the view exists. Clicking the header opens login or the profile by the same token check, and
 * each other row starts its own activity.
 */
package com.welrabex.auction.work.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseFragment;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ImageUtils;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.bean.UserResponse;
import com.welrabex.auction.work.event.EventBean;
import com.welrabex.auction.work.event.EventCode;
import com.welrabex.auction.work.util.UserInfoUtils;
import com.welrabex.auction.work.web.AccountClient;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mine tab: the user header (login or profile) and one row for each management screen.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.mine_avatar)
    ImageView avatar;
    @BindView(R.id.mine_name)
    TextView name;

    /**
     * Attaches an empty Bundle; nothing in this class reads arguments.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initialize(View view) {
        setToolbar(view, "我的", false);
        // Registered here and unregistered in onDestroyView, like CollectionFragment.
        EventBus.getDefault().register(this);

        getUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the register in initialize so each view registers once; EventBus throws if an
        // already-registered subscriber registers again, and events after this no longer reach the
        // bound views.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.mine_user_box, R.id.mine_product, R.id.mine_service, R.id.mine_feedback, R.id.mine_help, R.id.mine_about})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_user_box:
                // The token is read at click time, not cached, so a login finished elsewhere takes
                // effect on the next tap.
                if (TextUtils.isEmpty(UserInfoUtils.getUserToken(getActivity()))) {
                    LoginActivity.start(getActivity());
                } else {
                    ProfileActivity.start(getActivity());
                }
                break;
            case R.id.mine_product:
                ProductManageActivity.start(getActivity());
                break;
            case R.id.mine_service:
                ServiceManageActivity.start(getActivity());
                break;
            case R.id.mine_feedback:
                FeedbackListActivity.start(getActivity());
                break;
            case R.id.mine_help:
                HelpActivity.start(getActivity());
                break;
            case R.id.mine_about:
                AboutActivity.start(getActivity());
                break;
        }
    }

    private void getUserInfo() {
        // Without a stored token the header asks the user to log in.
        if (TextUtils.isEmpty(UserInfoUtils.getUserToken(getActivity()))) {
            name.setText("点击登录");
            // Clears any picture left from an earlier load, so the prompt never shows beside an
            // old avatar.
            avatar.setImageDrawable(null);
            return;
        }

        // Both callbacks write to views, so the result has to be delivered on the main thread.
        addDisposable(AccountClient.getInstance().getUserInfo()
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public void accept(UserResponse response) throws Exception {
                        name.setText(response.getNick());
                        ImageUtils.circle(MineFragment.this, response.getHeadUrl(), avatar);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An ApiException's message is shown after the prefix; any other Throwable
                        // gets a generic try-later message.
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToast(getActivity(), "获取用户信息失败：" + throwable.getMessage());
                        } else {
                            ToastUtils.showToast(getActivity(), "获取用户信息失败，请稍后重试");
                        }
                    }
                }));
    }

    /**
     * Any account event (login, profile saved, register) reloads the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Other areas' events are ignored; the code is not examined, so every account event
        // reloads the header.
        if (eventBean.getWhat() == EventCode.WHAT_ACCOUNT) {
            getUserInfo();
        }
    }
}
