/*
 * Maps Android layout tag strings to layout resource ids, layout ids plus a root view to
 * ViewDataBinding objects, and integer binding ids to variable names. A tag such as
 * "layout/activity_main_0" goes through getLayoutId to get a layout id. That id and the inflated
 * root view then go through getDataBinder, which calls the matching binding class's static bind
 * method. convertBrIdToString is separate and simply indexes a fixed name table. The only shared
 * state is that static name table, which nothing here changes. A miss in any lookup comes back as
 * null or 0, not as an exception.
 */
package android.databinding;

import android.view.View;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.databinding.ActivityAmapPoiSearchBinding;
import net.selnolin.speedservice.databinding.ActivityForgetPwdBinding;
import net.selnolin.speedservice.databinding.ActivityFundsManagerBinding;
import net.selnolin.speedservice.databinding.ActivityLoginBinding;
import net.selnolin.speedservice.databinding.ActivityMainBinding;
import net.selnolin.speedservice.databinding.ActivityMyMerchantBinding;
import net.selnolin.speedservice.databinding.ActivityOrderDetailsBinding;
import net.selnolin.speedservice.databinding.ActivityPerfectOrderInfoBinding;
import net.selnolin.speedservice.databinding.ActivityPersonalCenterBinding;
import net.selnolin.speedservice.databinding.ActivityRegisterAuditBinding;
import net.selnolin.speedservice.databinding.ActivityRegisterBinding;
import net.selnolin.speedservice.databinding.ActivityRideRouteCalculateBinding;
import net.selnolin.speedservice.databinding.ActivityRiderAccountRecordBinding;
import net.selnolin.speedservice.databinding.ActivityRiderLocationDetailBinding;
import net.selnolin.speedservice.databinding.ActivityRiderMessageBinding;
import net.selnolin.speedservice.databinding.ActivityRiderMessageListBinding;
import net.selnolin.speedservice.databinding.ActivityRiderNeedPayBinding;
import net.selnolin.speedservice.databinding.ActivityRiderOrderListBinding;
import net.selnolin.speedservice.databinding.ActivityRiderPartnerBinding;
import net.selnolin.speedservice.databinding.ActivityRiderPartnerDetailsBinding;
import net.selnolin.speedservice.databinding.ActivityRiderPayRecordBinding;
import net.selnolin.speedservice.databinding.ActivityRiderPersonalInfoBinding;
import net.selnolin.speedservice.databinding.ActivityRiderWithdrawBinding;
import net.selnolin.speedservice.databinding.ActivitySettingBinding;
import net.selnolin.speedservice.databinding.ActivitySplashBinding;
import net.selnolin.speedservice.databinding.CommonDeliverOrderBinding;
import net.selnolin.speedservice.databinding.CommonListNoDataBinding;
import net.selnolin.speedservice.databinding.CommonOrderListBinding;
import net.selnolin.speedservice.databinding.CommonOrderVoiceBinding;
import net.selnolin.speedservice.databinding.CommonScorePersonalBinding;
import net.selnolin.speedservice.databinding.CommonToolbarBinding;
import net.selnolin.speedservice.databinding.FragmentForPickupBinding;
import net.selnolin.speedservice.databinding.FragmentForShippingBinding;
import net.selnolin.speedservice.databinding.FragmentGrabOrdersBinding;
import net.selnolin.speedservice.databinding.FragmentRegisterFirstBinding;
import net.selnolin.speedservice.databinding.FragmentRegisterFourthBinding;
import net.selnolin.speedservice.databinding.FragmentRegisterSecondBinding;
import net.selnolin.speedservice.databinding.FragmentRegisterThirdBinding;
import net.selnolin.speedservice.databinding.PopupRegisterSelectCityBinding;
import net.selnolin.speedservice.databinding.PopupRegisterSelectSexBinding;
import net.selnolin.speedservice.databinding.PopupRiderBindWxBinding;
import net.selnolin.speedservice.databinding.PopupRiderWxPayBinding;
import net.selnolin.speedservice.databinding.PopupSelectPicBinding;
import net.selnolin.speedservice.databinding.PopupSelectRiderStateBinding;
import net.selnolin.speedservice.databinding.PopupVerifyCodeOrderBinding;
import net.selnolin.speedservice.databinding.RecyclerItemGradOrderBinding;
import net.selnolin.speedservice.databinding.RecyclerItemMapSearchBinding;
import net.selnolin.speedservice.databinding.RecyclerItemMyMerchantBinding;
import net.selnolin.speedservice.databinding.RecyclerItemNoteImgBinding;
import net.selnolin.speedservice.databinding.RecyclerItemOpenedCityBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderAccountRecordContentBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderMsgBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderMsgDetailBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderOrderContentBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderOrderSectionBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderPartnerBinding;
import net.selnolin.speedservice.databinding.RecyclerItemRiderPayRecordContentBinding;
import net.selnolin.speedservice.databinding.ToolbarItemSearchBinding;
import net.selnolin.speedservice.databinding.ToolbarItemSelectDateBinding;

/**
 * Package-private and without instance fields, so every instance behaves the same and code outside
 * android.databinding cannot reach it directly.
 */
class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant. Any reader in this package
   * gets 16 inlined rather than loaded at run time, so changing it needs those readers recompiled
   * too.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * There is nothing to set up, because all lookups read only method arguments and static data.
   */
  public DataBinderMapper() {
  }
  /**
   * Finds the layout by resource id and passes the view and component unchanged to that layout's
   * binding class. The view is expected to be the root inflated from the same layout id. A
   * layoutId with no case, including the 0 that getLayoutId returns for an unknown tag, skips the
   * switch and yields null, so callers must check for null before using the result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be constant expressions, so this switch compiles only while the R.layout
    // fields are constants and pairwise distinct. Supporting a new layout means adding a case
    // here, a matching tag branch in getLayoutId and an import of its binding class.
    switch(layoutId) {
      // Each case returns at once, so no case falls through into another. The order of cases
      // carries no meaning; they are listed alphabetically by layout name.
      case R.layout.activity_amap_poi_search:
        return ActivityAmapPoiSearchBinding.bind(view, bindingComponent);
      case R.layout.activity_forget_pwd:
        return ActivityForgetPwdBinding.bind(view, bindingComponent);
      case R.layout.activity_funds_manager:
        return ActivityFundsManagerBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_my_merchant:
        return ActivityMyMerchantBinding.bind(view, bindingComponent);
      case R.layout.activity_order_details:
        return ActivityOrderDetailsBinding.bind(view, bindingComponent);
      case R.layout.activity_perfect_order_info:
        return ActivityPerfectOrderInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_personal_center:
        return ActivityPersonalCenterBinding.bind(view, bindingComponent);
      case R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_register_audit:
        return ActivityRegisterAuditBinding.bind(view, bindingComponent);
      case R.layout.activity_ride_route_calculate:
        return ActivityRideRouteCalculateBinding.bind(view, bindingComponent);
      case R.layout.activity_rider_account_record:
        return ActivityRiderAccountRecordBinding.bind(view, bindingComponent);
      case R.layout.activity_rider_location_detail:
        return ActivityRiderLocationDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_rider_message:
        return ActivityRiderMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_rider_message_list:
        return ActivityRiderMessageListBinding.bind(view, bindingComponent);
      case R.layout.activity_rider_need_pay:
        return ActivityRiderNeedPayBinding.bind(view, bindingComponent);
      case R.layout.activity_rider_order_list:
        return ActivityRiderOrderListBinding.bind(view, bindingComponent);
      case R.layout.activity_rider_partner:
        return ActivityRiderPartnerBinding.bind(view, bindingComponent);
      case R.layout.activity_rider_partner_details:
        return ActivityRiderPartnerDetailsBinding.bind(view, bindingComponent);
      case R.layout.activity_rider_pay_record:
        return ActivityRiderPayRecordBinding.bind(view, bindingComponent);
      case R.layout.activity_rider_personal_info:
        return ActivityRiderPersonalInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_rider_withdraw:
        return ActivityRiderWithdrawBinding.bind(view, bindingComponent);
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case R.layout.activity_splash:
        return ActivitySplashBinding.bind(view, bindingComponent);
      case R.layout.common_deliver_order:
        return CommonDeliverOrderBinding.bind(view, bindingComponent);
      case R.layout.common_list_no_data:
        return CommonListNoDataBinding.bind(view, bindingComponent);
      case R.layout.common_order_list:
        return CommonOrderListBinding.bind(view, bindingComponent);
      case R.layout.common_order_voice:
        return CommonOrderVoiceBinding.bind(view, bindingComponent);
      case R.layout.common_score_personal:
        return CommonScorePersonalBinding.bind(view, bindingComponent);
      case R.layout.common_toolbar:
        return CommonToolbarBinding.bind(view, bindingComponent);
      case R.layout.fragment_for_pickup:
        return FragmentForPickupBinding.bind(view, bindingComponent);
      case R.layout.fragment_for_shipping:
        return FragmentForShippingBinding.bind(view, bindingComponent);
      case R.layout.fragment_grab_orders:
        return FragmentGrabOrdersBinding.bind(view, bindingComponent);
      case R.layout.fragment_register_first:
        return FragmentRegisterFirstBinding.bind(view, bindingComponent);
      case R.layout.fragment_register_fourth:
        return FragmentRegisterFourthBinding.bind(view, bindingComponent);
      case R.layout.fragment_register_second:
        return FragmentRegisterSecondBinding.bind(view, bindingComponent);
      case R.layout.fragment_register_third:
        return FragmentRegisterThirdBinding.bind(view, bindingComponent);
      case R.layout.popup_register_select_city:
        return PopupRegisterSelectCityBinding.bind(view, bindingComponent);
      case R.layout.popup_register_select_sex:
        return PopupRegisterSelectSexBinding.bind(view, bindingComponent);
      case R.layout.popup_rider_bind_wx:
        return PopupRiderBindWxBinding.bind(view, bindingComponent);
      case R.layout.popup_rider_wx_pay:
        return PopupRiderWxPayBinding.bind(view, bindingComponent);
      case R.layout.popup_select_pic:
        return PopupSelectPicBinding.bind(view, bindingComponent);
      case R.layout.popup_select_rider_state:
        return PopupSelectRiderStateBinding.bind(view, bindingComponent);
      case R.layout.popup_verify_code_order:
        return PopupVerifyCodeOrderBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_grad_order:
        return RecyclerItemGradOrderBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_map_search:
        return RecyclerItemMapSearchBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_my_merchant:
        return RecyclerItemMyMerchantBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_note_img:
        return RecyclerItemNoteImgBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_opened_city:
        return RecyclerItemOpenedCityBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_rider_account_record_content:
        return RecyclerItemRiderAccountRecordContentBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_rider_msg:
        return RecyclerItemRiderMsgBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_rider_msg_detail:
        return RecyclerItemRiderMsgDetailBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_rider_order_content:
        return RecyclerItemRiderOrderContentBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_rider_order_section:
        return RecyclerItemRiderOrderSectionBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_rider_partner:
        return RecyclerItemRiderPartnerBinding.bind(view, bindingComponent);
      case R.layout.recycler_item_rider_pay_record_content:
        return RecyclerItemRiderPayRecordContentBinding.bind(view, bindingComponent);
      case R.layout.toolbar_item_search:
        return ToolbarItemSearchBinding.bind(view, bindingComponent);
      // This is the last case. The switch has no default, so any other id drops out to the return
      // below.
      case R.layout.toolbar_item_select_date:
        return ToolbarItemSelectDateBinding.bind(view, bindingComponent);
    }
    // Reached for any id not listed above. A null here means no binding class is known for the
    // layout, not that a bind attempt failed.
    return null;
  }
  /**
   * Overload for bindings built from several root views. It ignores every argument, so none of the
   * layouts here can be bound from a view array through this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null whatever views holds, including null or an empty array, and for every layoutId.
    return null;
  }

  /**
   * Turns a view tag into a layout resource id in two steps. First the tag's String.hashCode picks
   * a case, then an equals test confirms the exact text. For example, "layout/activity_login_0"
   * reaches the branch whose equals test names that text, and that branch returns
   * R.layout.activity_login.
   */
  int getLayoutId(String tag) {
    // A null tag gets the same 0 as an unknown tag. This check has to come first, because calling
    // hashCode on null would throw a NullPointerException.
    if (tag == null) {
      return 0;
    }
    // The String.hashCode formula is fixed by the Java language specification, so the same text
    // gives the same int on every run and device. That is what lets the case labels be literal
    // integers.
    final int code = tag.hashCode();
    // Switching on the int hash jumps to at most one candidate branch instead of comparing the tag
    // with every known string in turn.
    switch(code) {
      // Every branch has the same shape: a hash label, an exact equals test, a return of the id,
      // otherwise a break. Different strings can share a hash, so the equals test is what makes
      // the match exact. A tag that lands on a label but differs in text breaks out and ends as 0.
      // Case labels cannot repeat, so two known tags with the same hash would have to be tested
      // inside one case.
      case -2077418449: {
        // Each tag wraps the layout name in a "layout/" prefix and a "_0" suffix. A tag for the
        // same layout with any other suffix, prefix or letter case misses this branch and yields
        // 0.
        if(tag.equals("layout/fragment_register_first_0")) {
          return R.layout.fragment_register_first;
        }
        // Leaves the switch rather than falling into the next case. That case's string has a
        // different hash from this tag, so its equals test could never succeed and would be wasted
        // work.
        break;
      }
      case -2068280089: {
        if(tag.equals("layout/activity_forget_pwd_0")) {
          return R.layout.activity_forget_pwd;
        }
        break;
      }
      case -2036547775: {
        if(tag.equals("layout/activity_my_merchant_0")) {
          return R.layout.activity_my_merchant;
        }
        break;
      }
      case -1850487193: {
        if(tag.equals("layout/common_list_no_data_0")) {
          return R.layout.common_list_no_data;
        }
        break;
      }
      case -1848764156: {
        if(tag.equals("layout/activity_rider_account_record_0")) {
          return R.layout.activity_rider_account_record;
        }
        break;
      }
      case -1848636586: {
        if(tag.equals("layout/recycler_item_rider_msg_detail_0")) {
          return R.layout.recycler_item_rider_msg_detail;
        }
        break;
      }
      case -1715306110: {
        if(tag.equals("layout/activity_funds_manager_0")) {
          return R.layout.activity_funds_manager;
        }
        break;
      }
      case -1533477535: {
        if(tag.equals("layout/recycler_item_opened_city_0")) {
          return R.layout.recycler_item_opened_city;
        }
        break;
      }
      case -1501218484: {
        if(tag.equals("layout/activity_rider_partner_details_0")) {
          return R.layout.activity_rider_partner_details;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1356240695: {
        if(tag.equals("layout/recycler_item_rider_pay_record_content_0")) {
          return R.layout.recycler_item_rider_pay_record_content;
        }
        break;
      }
      case -1287387236: {
        if(tag.equals("layout/activity_rider_location_detail_0")) {
          return R.layout.activity_rider_location_detail;
        }
        break;
      }
      case -1214484452: {
        if(tag.equals("layout/toolbar_item_search_0")) {
          return R.layout.toolbar_item_search;
        }
        break;
      }
      case -1205205441: {
        if(tag.equals("layout/recycler_item_grad_order_0")) {
          return R.layout.recycler_item_grad_order;
        }
        break;
      }
      case -1140383376: {
        if(tag.equals("layout/popup_select_pic_0")) {
          return R.layout.popup_select_pic;
        }
        break;
      }
      case -1131519409: {
        if(tag.equals("layout/common_order_list_0")) {
          return R.layout.common_order_list;
        }
        break;
      }
      case -1128335794: {
        if(tag.equals("layout/activity_rider_personal_info_0")) {
          return R.layout.activity_rider_personal_info;
        }
        break;
      }
      case -590937777: {
        if(tag.equals("layout/recycler_item_rider_order_section_0")) {
          return R.layout.recycler_item_rider_order_section;
        }
        break;
      }
      case -525464147: {
        if(tag.equals("layout/common_score_personal_0")) {
          return R.layout.common_score_personal;
        }
        break;
      }
      case -449829929: {
        if(tag.equals("layout/activity_order_details_0")) {
          return R.layout.activity_order_details;
        }
        break;
      }
      case -413897030: {
        if(tag.equals("layout/activity_personal_center_0")) {
          return R.layout.activity_personal_center;
        }
        break;
      }
      case -355912467: {
        if(tag.equals("layout/activity_perfect_order_info_0")) {
          return R.layout.activity_perfect_order_info;
        }
        break;
      }
      case -346999451: {
        if(tag.equals("layout/activity_ride_route_calculate_0")) {
          return R.layout.activity_ride_route_calculate;
        }
        break;
      }
      case -334692008: {
        if(tag.equals("layout/popup_rider_wx_pay_0")) {
          return R.layout.popup_rider_wx_pay;
        }
        break;
      }
      case -319315485: {
        if(tag.equals("layout/recycler_item_rider_order_content_0")) {
          return R.layout.recycler_item_rider_order_content;
        }
        break;
      }
      case -270220573: {
        if(tag.equals("layout/common_order_voice_0")) {
          return R.layout.common_order_voice;
        }
        break;
      }
      case -239337445: {
        if(tag.equals("layout/popup_register_select_city_0")) {
          return R.layout.popup_register_select_city;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -167097102: {
        if(tag.equals("layout/popup_select_rider_state_0")) {
          return R.layout.popup_select_rider_state;
        }
        break;
      }
      case -89075457: {
        if(tag.equals("layout/fragment_for_shipping_0")) {
          return R.layout.fragment_for_shipping;
        }
        break;
      }
      case -10627048: {
        if(tag.equals("layout/recycler_item_note_img_0")) {
          return R.layout.recycler_item_note_img;
        }
        break;
      }
      case 210349321: {
        if(tag.equals("layout/activity_rider_partner_0")) {
          return R.layout.activity_rider_partner;
        }
        break;
      }
      case 321743483: {
        if(tag.equals("layout/popup_verify_code_order_0")) {
          return R.layout.popup_verify_code_order;
        }
        break;
      }
      case 349258985: {
        if(tag.equals("layout/activity_rider_pay_record_0")) {
          return R.layout.activity_rider_pay_record;
        }
        break;
      }
      case 349505399: {
        if(tag.equals("layout/activity_rider_message_list_0")) {
          return R.layout.activity_rider_message_list;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 426276779: {
        if(tag.equals("layout/activity_rider_withdraw_0")) {
          return R.layout.activity_rider_withdraw;
        }
        break;
      }
      case 503047964: {
        if(tag.equals("layout/recycler_item_rider_msg_0")) {
          return R.layout.recycler_item_rider_msg;
        }
        break;
      }
      case 548759231: {
        if(tag.equals("layout/fragment_grab_orders_0")) {
          return R.layout.fragment_grab_orders;
        }
        break;
      }
      case 565968008: {
        if(tag.equals("layout/activity_rider_message_0")) {
          return R.layout.activity_rider_message;
        }
        break;
      }
      case 623522395: {
        if(tag.equals("layout/recycler_item_my_merchant_0")) {
          return R.layout.recycler_item_my_merchant;
        }
        break;
      }
      case 722857700: {
        if(tag.equals("layout/recycler_item_rider_account_record_content_0")) {
          return R.layout.recycler_item_rider_account_record_content;
        }
        break;
      }
      case 830877264: {
        if(tag.equals("layout/activity_rider_order_list_0")) {
          return R.layout.activity_rider_order_list;
        }
        break;
      }
      case 862025119: {
        if(tag.equals("layout/toolbar_item_select_date_0")) {
          return R.layout.toolbar_item_select_date;
        }
        break;
      }
      case 1032241571: {
        if(tag.equals("layout/recycler_item_rider_partner_0")) {
          return R.layout.recycler_item_rider_partner;
        }
        break;
      }
      case 1038043725: {
        if(tag.equals("layout/fragment_for_pickup_0")) {
          return R.layout.fragment_for_pickup;
        }
        break;
      }
      case 1062392032: {
        if(tag.equals("layout/activity_rider_need_pay_0")) {
          return R.layout.activity_rider_need_pay;
        }
        break;
      }
      case 1139566397: {
        if(tag.equals("layout/fragment_register_fourth_0")) {
          return R.layout.fragment_register_fourth;
        }
        break;
      }
      case 1390468957: {
        if(tag.equals("layout/common_toolbar_0")) {
          return R.layout.common_toolbar;
        }
        break;
      }
      case 1392412920: {
        if(tag.equals("layout/popup_register_select_sex_0")) {
          return R.layout.popup_register_select_sex;
        }
        break;
      }
      case 1517884183: {
        if(tag.equals("layout/fragment_register_second_0")) {
          return R.layout.fragment_register_second;
        }
        break;
      }
      case 1521158871: {
        if(tag.equals("layout/popup_rider_bind_wx_0")) {
          return R.layout.popup_rider_bind_wx;
        }
        break;
      }
      case 1560818838: {
        if(tag.equals("layout/common_deliver_order_0")) {
          return R.layout.common_deliver_order;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return R.layout.activity_splash;
        }
        break;
      }
      case 1584825997: {
        if(tag.equals("layout/recycler_item_map_search_0")) {
          return R.layout.recycler_item_map_search;
        }
        break;
      }
      case 1720712486: {
        if(tag.equals("layout/fragment_register_third_0")) {
          return R.layout.fragment_register_third;
        }
        break;
      }
      case 1935857383: {
        if(tag.equals("layout/activity_amap_poi_search_0")) {
          return R.layout.activity_amap_poi_search;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case 2110712763: {
        if(tag.equals("layout/activity_register_audit_0")) {
          return R.layout.activity_register_audit;
        }
        break;
      }
    }
    // 0 is the miss value for both null and unknown tags. Android resource ids are nonzero, so 0
    // cannot be mistaken for a real layout, and passing it to getDataBinder returns null.
    return 0;
  }
  /**
   * Returns the variable name stored at position id in the name table, so id is a plain array
   * index: 0 gives "_all" and 13 gives "loginVM". Ids and names agree only while the table keeps
   * its exact order.
   */
  String convertBrIdToString(int id) {
    // Rejects negative ids and ids at or past the table length before indexing, giving null
    // instead of an ArrayIndexOutOfBoundsException. The table holds 43 names, so 42 returns
    // "settingVM" and 43 returns null. The negative test short-circuits, so a negative id never
    // touches the table at all.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Static nested holder for the name table. Java initializes it on first access to sKeys, so the
   * array is built the first time convertBrIdToString gets a non-negative id, not when
   * DataBinderMapper itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Names are in ascending character order, with "_all" first because the underscore sorts
     * before lowercase letters. A name's position is its id, so inserting a name in the middle
     * changes the id that maps to every later name.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"aMapPoiSearchVM"
      ,"baseOrderListVM"
      ,"baseVM"
      ,"bindWxBean"
      ,"forgetPwdVM"
      ,"fundsManagerVM"
      ,"itemBean"
      ,"itemPosition"
      ,"itemPresenter"
      ,"itemVM"
      ,"locationBean"
      ,"locationVM"
      ,"loginVM"
      ,"mainVM"
      ,"myMerchantVM"
      ,"orderDetailsBean"
      ,"orderDetailsVM"
      ,"orderVoiceVM"
      ,"perfectOrderInfoVM"
      ,"personCenterBean"
      ,"personalCenterVM"
      ,"popupVerCodeVM"
      ,"regAuditVM"
      ,"regFirstVM"
      ,"regFourthVM"
      ,"regSecondVM"
      ,"regThirdVM"
      ,"riderAccountRecordVM"
      ,"riderMessageListVM"
      ,"riderMessageVM"
      ,"riderNeedPayVM"
      ,"riderOrderListVM"
      ,"riderPartnerDetailVM"
      ,"riderPartnerDetails"
      ,"riderPartnerVM"
      ,"riderPayRecordVM"
      ,"riderPersonalInfoVM"
      ,"riderRemainMoney"
      ,"riderWithdrawVM"
      ,"selectPresenter"
      ,"selectSexBean"
      ,"settingVM"
    };
  }
}
