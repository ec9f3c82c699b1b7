/*
 * Shows the rider's personal info and lets the rider pick a new head picture. initView sets up the
 * toolbar and title, loads data through RiderPersonalInfoVM, and builds a RiderOpenPicPart wired
 * to the view model's picture view model. Activity results reach that part through
 * onActivityResult, and its callback updates the head image and posts an RxBus event. initView
 * must run before any activity result arrives, since onActivityResult uses the part it creates.
 */
package net.selnolin.speedservice.ui.view.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.image.GlideHelper;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityRiderPersonalInfoBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.ui.view.part.RiderOpenPicPart;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPersonalInfoVM;

/**
 * Description : 我的个人信息
 */
public class RiderPersonalInfoActivity extends BaseActivity {

    private ActivityRiderPersonalInfoBinding mActivityRiderPersonalInfoBinding;

    private RiderPersonalInfoVM mRiderPersonalInfoVM;

    /* 打开一张图片的实现类 */
    private RiderOpenPicPart mRiderOpenPicPart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);

        mActivityRiderPersonalInfoBinding = (ActivityRiderPersonalInfoBinding) binding;
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mRiderPersonalInfoVM = new RiderPersonalInfoVM(mContext, mActivity);
        return mRiderPersonalInfoVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rider_personal_info;
    }

    @Override
    public int getVariableId() {
        return 37;
    }

    @Override
    protected void initView() {
        CommonToolbarBinding commonToolbarBinding = mActivityRiderPersonalInfoBinding.idTlCommon;
        resetToolbar(commonToolbarBinding);

        mRiderPersonalInfoVM.handleCommonTitle("个人信息");
        mRiderPersonalInfoVM.getBindData(null);


        /* 打开一张图片选择 */
        mRiderOpenPicPart = new RiderOpenPicPart(mContext, mActivity, null);
        // The part reuses the picture view model held by RiderPersonalInfoVM instead of getting
        // its own.
        mRiderOpenPicPart.setRiderOpenPicVM(mRiderPersonalInfoVM.getRiderOpenPicVM());
        mRiderOpenPicPart.setIPicActivityResult((requestCode, resultCode, data) -> {
            RiderPersonalInfoActivity mActivity = ((RiderPersonalInfoActivity) this.mActivity);
            /* 结果 */
            if (resultCode == Activity.RESULT_OK && data != null) {
                ImageView mCivImgHeadShipping = mActivityRiderPersonalInfoBinding.idCivImgHeadPersonal;
                String path = (String) data.get("picPath");
                // The returned path is appended to a fixed base address for loading, so
                // "head/1.jpg" becomes that base followed by "head/1.jpg". The cast throws if
                // picPath holds something other than a String.
                String picPath = "https://media.app.example/" + path;
                Log.d(TAG, "initView: picPath==" + picPath);
                // 默认是骑手的头像
                GlideHelper.loadImgUrl(mContext, picPath, mCivImgHeadShipping, R.mipmap.person_tx);
                // The event carries the raw path, not the full address, with the tag
                // riderPersonCenterHeadTag and code 301.
                RxBusMsgEvent rxBusMsgEvent = new RxBusMsgEvent(path, "riderPersonCenterHeadTag", 301);
                RxBus.getInstance().post(rxBusMsgEvent);
            }
        });
        mRiderOpenPicPart.onCreateView(R.layout.popup_select_pic, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the part; the request code is not checked here.
        mRiderOpenPicPart.onActivityResult(requestCode, resultCode, data);
    }
}
