/*
 * Binds the user to a friend through a code. The white confirm icon in the colored title bar sends
 * etCode's text to the presenter. The presenter answers with a RewardModel on success or a message
 * on error.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.account.model.RewardModel;
import com.zenbeno.hengran.mvp.account.presenter.BangFriendPresenter;
import com.zenbeno.hengran.utils.DialogHelper;
import com.zenbeno.libs.utils.RxToast;

public class BangFriendActivity extends BaseMvpActivity<BangFriendPresenter> implements IBangFriendView<RewardModel> {
    @InjectView(R.id.etCode)
    EditText etCode;

    @Override
    protected BangFriendPresenter initPresenter() {
        return new BangFriendPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_bang_friend;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.bangFriend);
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    protected void initSuperTitleBar() {
        super.initSuperTitleBar();
        hTitleBar.setRightViewImage(R.drawable.icon_confirm_white);
        hTitleBar.showRightView();
        hTitleBar.setRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                presenter.doBangWork(etCode.getText().toString());
            }
        });
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onSuccess(RewardModel models) {
        dismissLoadingDialog();
        DialogHelper dialogHelper=new DialogHelper();
        if(models.getData().getType()==2){
            dialogHelper.show(this,"恭喜您和"+models.getName()+"绑定成功！\n获得优惠券奖励！",true);
        }else if(models.getData().getType()==1){
            dialogHelper.show(this,"恭喜您和"+models.getName()+"绑定成功！\n获得"+models.getData().getIntegral()+"积分！",true);
        }else{
            dialogHelper.show(this,"恭喜您和"+models.getName()+"绑定成功!",true);
        }
    }

    @Override
    public void onError(String message) {
        dismissLoadingDialog();
        RxToast.normal(message);
    }
}
