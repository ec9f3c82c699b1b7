/*
 * Shows one order's details: it creates the voice-note parts and the verification-code popup part,
 * binds the note-image list to a three-column grid, and sets up a full-screen image viewer over
 * that grid. It then asks the view model for the order data and binds the returned bean to the
 * layout. Two observable ints on the view model act as triggers: one opens the image viewer at the
 * view model's current position, and the other asks before dialling the view model's phone number.
 * When a started activity returns RESULT_OK, it posts a bus event and closes.
 */
package net.selnolin.speedservice.ui.view.activity.home;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.dialog.DialogHelper;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.adapter.BaseRVAdapter;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.ActivityOrderDetailsBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.listener.adapter.RecycleViewChangeListener;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.presenter.IBindingPresenter;
import net.selnolin.speedservice.ui.model.entry.response.OrderDetailsBean;
import net.selnolin.speedservice.ui.view.part.CommonOrderVoicePart;
import net.selnolin.speedservice.ui.view.part.PopupVerCodePart;
import net.selnolin.speedservice.ui.viewmodel.activity.home.OrderDetailsVM;
import net.selnolin.speedservice.utils.ListChangeHelper;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {
    private OrderDetailsVM mOrderDetailsVM;
    private ActivityOrderDetailsBinding mActivityOrderDetailsBinding;
    protected TransferConfig config;
    protected Transferee transferee;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // The base class's generic binding is cast to this screen's generated binding type, so the
        // layout must be activity_order_details; the viewer instance is fetched here and reused
        // for every preview.
        mActivityOrderDetailsBinding = (ActivityOrderDetailsBinding) binding;
        transferee = Transferee.getDefault(mContext);
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        mOrderDetailsVM = new OrderDetailsVM(mContext, mActivity);
        return mOrderDetailsVM;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_details;
    }

    @Override
    public int getVariableId() {
        return 17;
    }

    @Override
    protected void initView() {

        // Starts the screen scrolled to the top of the root scroll view.
        mActivityOrderDetailsBinding.idSvOrderDetailsRoot.smoothScrollTo(0, 0);
        // Marks the note-image grid as not focusable.
        mActivityOrderDetailsBinding.idRvOrderNoteImg.setFocusable(false);
        CommonToolbarBinding commonToolbarBinding = mActivityOrderDetailsBinding.idTlCommon;
        resetToolbar(commonToolbarBinding);
        mOrderDetailsVM.handleCommonTitle("订单详情");
        /*1 语音备注1*/
        CommonOrderVoicePart commonOrderVoicePartOne = new CommonOrderVoicePart(mContext, mActivity, null);
        commonOrderVoicePartOne.onCreateView(mActivityOrderDetailsBinding.idOrderSoundOne);
        commonOrderVoicePartOne.setOrderVoiceVM(mOrderDetailsVM.getOrderVoiceVMOne());
        /*2 语音备注2*/
        CommonOrderVoicePart commonOrderVoicePartTwo = new CommonOrderVoicePart(mContext, mActivity, null);
        commonOrderVoicePartTwo.onCreateView(mActivityOrderDetailsBinding.idOrderSoundTwo);
        commonOrderVoicePartTwo.setOrderVoiceVM(mOrderDetailsVM.getOrderVoiceVMOne());
        /*3 备注音频*/
        CommonOrderVoicePart commonOrderVoicePartNote = new CommonOrderVoicePart(mContext, mActivity, null);
        commonOrderVoicePartNote.onCreateView(mActivityOrderDetailsBinding.idOrderSoundNote);
        commonOrderVoicePartNote.setOrderVoiceVM(mOrderDetailsVM.getOrderVoiceVMNote());
        /*备注图片*/
        BaseRVAdapter baseRVAdapter = new BaseRVAdapter(mContext, mOrderDetailsVM.mOrderNoteImgList, R.layout.recycler_item_note_img) {
            @Override
            protected IBindingPresenter setItemPresenter() {
                return mOrderDetailsVM.getBindingPresenter();
            }
        };
        // The grid shows three images per row.
        mActivityOrderDetailsBinding.idRvOrderNoteImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The viewer reads its thumbnails and full images from the view model's two note-image
        // lists, so the indices of both lists must match. The grid and item image id let it find
        // each thumbnail view inside the grid. nopic is shown for missing or failed images.
        config = TransferConfig.build()
                .setThumbnailImageList(mOrderDetailsVM.mOrderNoteThumbnailImgList)
                .setSourceImageList(mOrderDetailsVM.mOrderNoteImgList)
                .setMissPlaceHolder(R.mipmap.nopic)
                .setErrorPlaceHolder(R.mipmap.nopic)
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .setRecyclerView(mActivityOrderDetailsBinding.idRvOrderNoteImg)
                .setImageId(R.id.id_iv_note_img)
                .create();
        mActivityOrderDetailsBinding.idRvOrderNoteImg.setAdapter(baseRVAdapter);
        // Changes and inserts in the note-image list redraw the whole grid. Removals fall back to
        // the listener's default handling, and moves do nothing.
        mOrderDetailsVM.mOrderNoteImgList.addOnListChangedCallback(ListChangeHelper.recycleViewChangedCallback(baseRVAdapter, new RecycleViewChangeListener() {
            @Override
            public void onItemRangeChanged(RecyclerView.Adapter adapter, ObservableList observableList, int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(RecyclerView.Adapter adapter, ObservableList observableList, int fromPosition, int toPosition, int itemCount) {
            }

            @Override
            public void onItemRangeInserted(RecyclerView.Adapter adapter, ObservableList observableList, int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(RecyclerView.Adapter adapter, ObservableList observableList, int positionStart, int itemCount) {
                super.onItemRangeRemoved(adapter, observableList, positionStart, itemCount);
            }
        }));

        /*验证码部分*/
        final PopupVerCodePart popupVerCodePart = new PopupVerCodePart(mContext, mActivity, null);

        // The popup part gets its view model before its view is created from
        // popup_verify_code_order.
        popupVerCodePart.setPopupVerCodeVM(mOrderDetailsVM.getPopupVerCodeVM());
        popupVerCodePart.onCreateView(R.layout.popup_verify_code_order, null);

        // Only success does anything here: the whole bean is bound to the layout for display.
        // Start, error and completion are ignored.
        mOrderDetailsVM.getBindData(new IHttpRequestListener<OrderDetailsBean>() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRequestSuccess(OrderDetailsBean bean) {
                mActivityOrderDetailsBinding.setOrderDetailsBean(bean);
            }

            @Override
            public void onRequestError(OrderDetailsBean bean) {

            }

            @Override
            public void onRequestCompleted() {
            }
        });

        // This runs on every change to mImagePopup. The value -1 is ignored. The start index comes
        // from getPosition(), not from the int itself. For example, a set to 0 with getPosition()
        // returning 2 opens the viewer on the third image.
        mOrderDetailsVM.mImagePopup.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                if (((ObservableInt) sender).get() != -1) {
                    config.setNowThumbnailIndex(mOrderDetailsVM.getPosition());
                    transferee.apply(config).show(new Transferee.OnTransfereeStateChangeListener() {
                        @Override
                        public void onShow() {//从缩略图至原图显示时回调
                            // Glide requests for this context stay paused while the viewer is
                            // open. They are resumed in onDismiss, so the two calls must stay
                            // paired.
                            Glide.with(mContext).pauseRequests();
                        }

                        @Override
                        public void onDismiss() {//从原图至缩略图显示时回调
                            Glide.with(mContext).resumeRequests();
                        }
                    });
                }
            }
        });

        mOrderDetailsVM.mPhonePopup.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // As with the image trigger, -1 is skipped and any other value opens the confirm
                // dialog.
                if (((ObservableInt) sender).get() != -1) {
                    // The number is read once, when the trigger fires, and kept in a final local.
                    // A later change to mPhone does not alter the number shown or dialled.
                    final String phoneNum = mOrderDetailsVM.mPhone.get();
                    DialogHelper.showDefAlertDialog(mContext, "提示！", "确定拨打电话：" + phoneNum, "确定"
                            , (dialogInterface, i) -> {
                                LOG.e(TAG, "onPropertyChanged: " + phoneNum);
                                Intent intent = new Intent();
                                // ACTION_CALL places the call at once instead of opening the
                                // dialer. Android allows this only when the app holds the
                                // CALL_PHONE permission.
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phoneNum));
                                mContext.startActivity(intent);
                            }, "取消"
                            , (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            }).setCanceledOnTouchOutside(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: a RESULT_OK from any started activity posts the "shippingOrder"
        // event with code 2, then closes this screen.
        if (resultCode == RESULT_OK) {
            RxBus.getInstance().post(new RxBusMsgEvent<>(null, "shippingOrder", 2));
            mActivity.finish();
        }
    }

}
