/*
 * Maps layout resource ids to binding objects in two steps: a static SparseIntArray turns an
 * R.layout id into a small local constant, and getDataBinder switches on that constant, checks the
 * root view's tag and constructs the matching binding class. getLayoutId goes the other way, from
 * a tag string to the R.layout id, through a HashMap that a nested holder class fills on first
 * use. The ids it returns are the kind getDataBinder accepts, so the two methods can be chained.
 * The constants, both lookup tables, the switch cases and the tag literals must stay in step; a
 * layout present in some of them and not the others is either not found or rejected.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.common.withdraw.databinding.DialogWithdrawBindPayBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawTipBindingImpl;
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBindingImpl;
import com.garrilix.answer.databinding.DialogRankBindingImpl;
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawAccountBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawSuccessBindingImpl;
import com.garrilix.answer.databinding.FramentAnswerHomeBindingImpl;
import com.garrilix.answer.databinding.IncludeAnswerHomeTopBarBindingImpl;
import com.garrilix.answer.databinding.IncludeAnswerPassProgressBindingImpl;
import com.garrilix.answer.databinding.IncludeAnswerTitleBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;
import com.garrilix.answer.databinding.IncludeWalletTitleBindingImpl;
import com.garrilix.answer.databinding.DialogSecurityVerificationBindingImpl;
import com.garrilix.cdxcr.databinding.FragmentLogOutBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFargmentChargeVideoBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFargmentFavoriteSoundBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFargmentFavoriteVideoBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFargmentSearchSoundResultBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFargmentSearchVideoResultBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentAboutUsBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentBatteryVoiceSettingBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentBatteryVoiceSettingDetailBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentMyFavoriteBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentSearchSoundBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentSoundTypeBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentSoundTypeListBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentUserBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentVideoDetailBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentVideoListBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentVideoTypeBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentVideoTypeListBindingImpl;
import com.garrilix.cdxcr.databinding.ToolIncludeTitleBindingImpl;
import com.garrilix.walk.databinding.ActivityReportWebBindingImpl;
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogTargetWithdrawBindingImpl;
import com.garrilix.walk.databinding.FragmentTaskBindingImpl;
import com.garrilix.walk.databinding.FragmentWallpaperDetailBindingImpl;
import com.garrilix.walk.databinding.FragmentWallpaperListBindingImpl;
import com.garrilix.walk.databinding.ItemAppFlowBindingImpl;
import com.garrilix.walk.databinding.MainChargeItemLayoutBindingImpl;
import com.garrilix.walk.databinding.DialogRedFallResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedHomeBindingImpl;
import com.garrilix.walk.databinding.FragmentNineLotteryBindingImpl;
import com.garrilix.walk.databinding.FragmentRedEnvelopRainFallBindingImpl;
import com.garrilix.walk.databinding.FragmentRedHomeBindingImpl;

import java.util.HashMap;

/**
 * The app's binding layouts and the binding class of each (the data-binding compiler's mapper).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts run from 1 through 49 and start at 1 because getDataBinder reads
   * 0, the SparseIntArray default for a missing key, as a layout it does not know. Each value is
   * both a lookup result and a switch label, so values must be unique.
   */
  private static final int LAYOUT_ACTIVITYREPORTWEB = 1;

  private static final int LAYOUT_DIALOGHOMERTAWITHDRAW = 2;

  private static final int LAYOUT_DIALOGLIMITEDTIMEACTIVITY = 3;

  private static final int LAYOUT_DIALOGRANK = 4;

  private static final int LAYOUT_DIALOGTARGETWITHDRAW = 5;

  private static final int LAYOUT_DIALOGTASKWITHDRAWSUCCESS = 6;

  private static final int LAYOUT_DIALOGWITHDRAWACCOUNT = 7;

  private static final int LAYOUT_DIALOGWITHDRAWBINDPAY = 8;

  private static final int LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE = 9;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 10;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESSNEW = 11;

  private static final int LAYOUT_DIALOGWITHDRAWTIP = 12;

  private static final int LAYOUT_FRAGMENTLOGOUT = 13;

  private static final int LAYOUT_FRAGMENTWALLPAPERDETAIL = 14;

  private static final int LAYOUT_FRAGMENTWALLPAPERLIST = 15;

  private static final int LAYOUT_FRAMENTANSWERHOME = 16;

  private static final int LAYOUT_INCLUDEANSWERHOMETOPBAR = 17;

  private static final int LAYOUT_INCLUDEANSWERPASSPROGRESS = 18;

  private static final int LAYOUT_INCLUDEANSWERTITLE = 19;

  private static final int LAYOUT_ITEMAPPFLOW = 20;

  private static final int LAYOUT_ITEMROLLINGINFO = 21;

  private static final int LAYOUT_MAINCHARGEITEMLAYOUT = 22;

  private static final int LAYOUT_TOOLFARGMENTCHARGEVIDEO = 23;

  private static final int LAYOUT_TOOLFARGMENTFAVORITESOUND = 24;

  private static final int LAYOUT_TOOLFARGMENTFAVORITEVIDEO = 25;

  private static final int LAYOUT_TOOLFARGMENTSEARCHSOUNDRESULT = 26;

  private static final int LAYOUT_TOOLFARGMENTSEARCHVIDEORESULT = 27;

  private static final int LAYOUT_TOOLFRAGMENTABOUTUS = 28;

  private static final int LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING = 29;

  private static final int LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL = 30;

  private static final int LAYOUT_TOOLFRAGMENTMYFAVORITE = 31;

  private static final int LAYOUT_TOOLFRAGMENTSEARCHSOUND = 32;

  private static final int LAYOUT_TOOLFRAGMENTSOUNDTYPE = 33;

  private static final int LAYOUT_TOOLFRAGMENTSOUNDTYPELIST = 34;

  private static final int LAYOUT_TOOLFRAGMENTUSER = 35;

  private static final int LAYOUT_TOOLFRAGMENTVIDEODETAIL = 36;

  private static final int LAYOUT_TOOLFRAGMENTVIDEOLIST = 37;

  private static final int LAYOUT_TOOLFRAGMENTVIDEOTYPE = 38;

  private static final int LAYOUT_TOOLFRAGMENTVIDEOTYPELIST = 39;

  private static final int LAYOUT_TOOLINCLUDETITLE = 40;

  /**
   * From here the numbering no longer follows the layout names' alphabetical order; nothing relies
   * on that order, only on each value being unique and positive.
   */
  private static final int LAYOUT_FRAGMENTTASK = 41;

  private static final int LAYOUT_FRAGMENTUSERWALLET = 42;

  private static final int LAYOUT_INCLUDEWALLETTITLE = 43;

  private static final int LAYOUT_DIALOGSECURITYVERIFICATION = 44;

  private static final int LAYOUT_DIALOGREDFALLRESULT = 45;

  private static final int LAYOUT_DIALOGREDHOME = 46;

  private static final int LAYOUT_FRAGMENTNINELOTTERY = 47;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAINFALL = 48;

  /**
   * This is the largest value; a new layout would take 50 and needs a put in both static blocks
   * plus a case in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTREDHOME = 49;

  /**
   * Keys are R.layout ids from four packages' R classes, values the local constants above.
   * SparseIntArray.get returns 0 for an absent key, which getDataBinder relies on. The 40 is only
   * a starting capacity; the array grows to hold all 49 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Filled once at class initialization, before any call to getDataBinder can read it. Example:
    // the activity_report_web id is stored with 1, so getDataBinder later picks the
    // LAYOUT_ACTIVITYREPORTWEB case for that id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.activity_report_web, LAYOUT_ACTIVITYREPORTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_home_rta_withdraw, LAYOUT_DIALOGHOMERTAWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_limited_time_activity, LAYOUT_DIALOGLIMITEDTIMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_rank, LAYOUT_DIALOGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_target_withdraw, LAYOUT_DIALOGTARGETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_task_withdraw_success, LAYOUT_DIALOGTASKWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_withdraw_account, LAYOUT_DIALOGWITHDRAWACCOUNT);
    // These withdraw dialogs come from a different R class than their neighbours; the key is the
    // resource id itself, so which R class supplies it makes no difference to the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_bind_pay, LAYOUT_DIALOGWITHDRAWBINDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_select_pay_type, LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_withdraw_success, LAYOUT_DIALOGWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_success_new, LAYOUT_DIALOGWITHDRAWSUCCESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_tip, LAYOUT_DIALOGWITHDRAWTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_wallpaper_detail, LAYOUT_FRAGMENTWALLPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_wallpaper_list, LAYOUT_FRAGMENTWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.frament_answer_home, LAYOUT_FRAMENTANSWERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.include_answer_home_top_bar, LAYOUT_INCLUDEANSWERHOMETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.include_answer_pass_progress, LAYOUT_INCLUDEANSWERPASSPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.include_answer_title, LAYOUT_INCLUDEANSWERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_app_flow, LAYOUT_ITEMAPPFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.item_rolling_info, LAYOUT_ITEMROLLINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.main_charge_item_layout, LAYOUT_MAINCHARGEITEMLAYOUT);
    // Two puts with the same id would keep only the later constant and leave the earlier case
    // unreachable; each put here names a different layout field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fargment_charge_video, LAYOUT_TOOLFARGMENTCHARGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fargment_favorite_sound, LAYOUT_TOOLFARGMENTFAVORITESOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fargment_favorite_video, LAYOUT_TOOLFARGMENTFAVORITEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fargment_search_sound_result, LAYOUT_TOOLFARGMENTSEARCHSOUNDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fargment_search_video_result, LAYOUT_TOOLFARGMENTSEARCHVIDEORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_about_us, LAYOUT_TOOLFRAGMENTABOUTUS);
    // The setting layout and its detail layout get 29 and 30; adjacent numbers carry no meaning
    // beyond being distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting_detail, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_my_favorite, LAYOUT_TOOLFRAGMENTMYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_search_sound, LAYOUT_TOOLFRAGMENTSEARCHSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_sound_type, LAYOUT_TOOLFRAGMENTSOUNDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_sound_type_list, LAYOUT_TOOLFRAGMENTSOUNDTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_user, LAYOUT_TOOLFRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_video_detail, LAYOUT_TOOLFRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_video_list, LAYOUT_TOOLFRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_video_type, LAYOUT_TOOLFRAGMENTVIDEOTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_video_type_list, LAYOUT_TOOLFRAGMENTVIDEOTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_include_title, LAYOUT_TOOLINCLUDETITLE);
    // These last nine are put after the tool_ entries; SparseIntArray keeps its keys sorted by
    // itself, so insertion order has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.fragment_user_wallet, LAYOUT_FRAGMENTUSERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.include_wallet_title, LAYOUT_INCLUDEWALLETTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_security_verification, LAYOUT_DIALOGSECURITYVERIFICATION);
    // Like every other entry, this one maps a resource id to exactly one constant, here 45.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_fall_result, LAYOUT_DIALOGREDFALLRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_home, LAYOUT_DIALOGREDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_nine_lottery, LAYOUT_FRAGMENTNINELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_red_envelop_rain_fall, LAYOUT_FRAGMENTREDENVELOPRAINFALL);
    // Each constant from 1 to 49 is put exactly once, which is what lets every case in the switch
    // below be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_red_home, LAYOUT_FRAGMENTREDHOME);
  }

  /**
   * Turns a layout id and its inflated root view into the matching binding. Unknown ids give null;
   * a known id with a missing tag or a tag naming another layout throws instead of binding the
   * view with the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put yields 0 here, for example the id of any layout absent from
    // the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every value in the table is positive, so this is false only for unknown ids, which skip the
    // tag checks and reach the final return null.
    if (localizedLayoutId > 0) {
      // For a known id, a null view fails on getTag() before any check. The tag is an Object; each
      // case compares it with String.equals on a literal, so a tag that is not a String never
      // matches and leads to that case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, with one message shared by every known layout.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed: all 49 constants have a case, and each case either returns or
      // throws, so none falls through to the next.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYREPORTWEB: {
          // The accepted tag is layout/, then the layout's name, then _0; sKeys maps exactly this
          // string to the same layout's id in getLayoutId.
          if ("layout/activity_report_web_0".equals(tag)) {
            return new ActivityReportWebBindingImpl(component, view);
          }
          // The message carries the received tag, so the exception shows which layout's view was
          // actually passed.
          throw new IllegalArgumentException("The tag for activity_report_web is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGHOMERTAWITHDRAW: {
          if ("layout/dialog_home_rta_withdraw_0".equals(tag)) {
            // Each call constructs a new binding; this method keeps nothing, so two calls on one
            // view give two separate objects.
            return new DialogHomeRtaWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_rta_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGLIMITEDTIMEACTIVITY: {
          if ("layout/dialog_limited_time_activity_0".equals(tag)) {
            // Trace: the dialog_limited_time_activity id gives 3 from the lookup, this case runs,
            // and with tag layout/dialog_limited_time_activity_0 a
            // DialogLimitedTimeActivityBindingImpl is returned.
            return new DialogLimitedTimeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_time_activity is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGRANK: {
          if ("layout/dialog_rank_0".equals(tag)) {
            // With tag layout/dialog_rank_1 or layout/dialog_rank this throws: the match is on the
            // whole string, not on a prefix.
            return new DialogRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rank is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGTARGETWITHDRAW: {
          if ("layout/dialog_target_withdraw_0".equals(tag)) {
            return new DialogTargetWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_target_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGTASKWITHDRAWSUCCESS: {
          if ("layout/dialog_task_withdraw_success_0".equals(tag)) {
            return new DialogTaskWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_withdraw_success is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGWITHDRAWACCOUNT: {
          if ("layout/dialog_withdraw_account_0".equals(tag)) {
            return new DialogWithdrawAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_account is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGWITHDRAWBINDPAY: {
          if ("layout/dialog_withdraw_bind_pay_0".equals(tag)) {
            // The binding classes come from several packages, as the imports show; the component
            // argument is handed to each constructor unchanged.
            return new DialogWithdrawBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_bind_pay is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE: {
          if ("layout/dialog_withdraw_select_pay_type_0".equals(tag)) {
            // Trace: the dialog_withdraw_select_pay_type id gives 9; tag
            // layout/dialog_withdraw_select_pay_type_0 builds
            // DialogWithdrawSelectPayTypeBindingImpl from the view and component.
            return new DialogWithdrawSelectPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_select_pay_type is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGWITHDRAWSUCCESS: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            // dialog_withdraw_success and dialog_withdraw_success_new are separate layouts with
            // constants 10 and 11, and the exact string match keeps one's tag from being accepted
            // for the other.
            return new DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGWITHDRAWSUCCESSNEW: {
          if ("layout/dialog_withdraw_success_new_0".equals(tag)) {
            return new DialogWithdrawSuccessNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success_new is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGWITHDRAWTIP: {
          if ("layout/dialog_withdraw_tip_0".equals(tag)) {
            return new DialogWithdrawTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_tip is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            // Renaming a layout means changing its tag literal, its message, its R field in both
            // static blocks and its sKeys key together, or the lookups stop agreeing.
            return new FragmentLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWALLPAPERDETAIL: {
          if ("layout/fragment_wallpaper_detail_0".equals(tag)) {
            return new FragmentWallpaperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_detail is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWALLPAPERLIST: {
          if ("layout/fragment_wallpaper_list_0".equals(tag)) {
            return new FragmentWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_list is invalid. Received: " + tag);
        }
        case LAYOUT_FRAMENTANSWERHOME: {
          if ("layout/frament_answer_home_0".equals(tag)) {
            return new FramentAnswerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_answer_home is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEANSWERHOMETOPBAR: {
          if ("layout/include_answer_home_top_bar_0".equals(tag)) {
            // Include layouts are checked the same way: their root view must carry this exact tag,
            // and a root tagged with any other layout's string throws.
            return new IncludeAnswerHomeTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_answer_home_top_bar is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEANSWERPASSPROGRESS: {
          if ("layout/include_answer_pass_progress_0".equals(tag)) {
            return new IncludeAnswerPassProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_answer_pass_progress is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEANSWERTITLE: {
          if ("layout/include_answer_title_0".equals(tag)) {
            return new IncludeAnswerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_answer_title is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMAPPFLOW: {
          if ("layout/item_app_flow_0".equals(tag)) {
            // item_app_flow maps to 20 in the lookup table; the label is the constant, so changing
            // a constant's value needs no change in the case itself.
            return new ItemAppFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_flow is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMROLLINGINFO: {
          if ("layout/item_rolling_info_0".equals(tag)) {
            return new ItemRollingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info is invalid. Received: " + tag);
        }
        case LAYOUT_MAINCHARGEITEMLAYOUT: {
          if ("layout/main_charge_item_layout_0".equals(tag)) {
            return new MainChargeItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_charge_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFARGMENTCHARGEVIDEO: {
          if ("layout/tool_fargment_charge_video_0".equals(tag)) {
            // The cases appear in order of constant value, but that order only helps reading; a
            // switch on an int goes straight to the matching label.
            return new ToolFargmentChargeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fargment_charge_video is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFARGMENTFAVORITESOUND: {
          if ("layout/tool_fargment_favorite_sound_0".equals(tag)) {
            return new ToolFargmentFavoriteSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fargment_favorite_sound is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFARGMENTFAVORITEVIDEO: {
          if ("layout/tool_fargment_favorite_video_0".equals(tag)) {
            return new ToolFargmentFavoriteVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fargment_favorite_video is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFARGMENTSEARCHSOUNDRESULT: {
          if ("layout/tool_fargment_search_sound_result_0".equals(tag)) {
            return new ToolFargmentSearchSoundResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fargment_search_sound_result is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFARGMENTSEARCHVIDEORESULT: {
          if ("layout/tool_fargment_search_video_result_0".equals(tag)) {
            return new ToolFargmentSearchVideoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fargment_search_video_result is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTABOUTUS: {
          if ("layout/tool_fragment_about_us_0".equals(tag)) {
            return new ToolFragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_about_us is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING: {
          if ("layout/tool_fragment_battery_voice_setting_0".equals(tag)) {
            return new ToolFragmentBatteryVoiceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_battery_voice_setting is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL: {
          if ("layout/tool_fragment_battery_voice_setting_detail_0".equals(tag)) {
            // The setting layout and its _detail layout have distinct tags; equals keeps
            // layout/tool_fragment_battery_voice_setting_detail_0 from being accepted by the
            // shorter layout's case.
            return new ToolFragmentBatteryVoiceSettingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_battery_voice_setting_detail is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTMYFAVORITE: {
          if ("layout/tool_fragment_my_favorite_0".equals(tag)) {
            return new ToolFragmentMyFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_my_favorite is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTSEARCHSOUND: {
          if ("layout/tool_fragment_search_sound_0".equals(tag)) {
            return new ToolFragmentSearchSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_search_sound is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTSOUNDTYPE: {
          if ("layout/tool_fragment_sound_type_0".equals(tag)) {
            return new ToolFragmentSoundTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sound_type is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTSOUNDTYPELIST: {
          if ("layout/tool_fragment_sound_type_list_0".equals(tag)) {
            return new ToolFragmentSoundTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sound_type_list is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTUSER: {
          if ("layout/tool_fragment_user_0".equals(tag)) {
            // Example: a view inflated from tool_fragment_user whose tag was cleared to null
            // throws the RuntimeException above before this case is reached.
            return new ToolFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_user is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTVIDEODETAIL: {
          if ("layout/tool_fragment_video_detail_0".equals(tag)) {
            return new ToolFragmentVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_detail is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTVIDEOLIST: {
          if ("layout/tool_fragment_video_list_0".equals(tag)) {
            return new ToolFragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_list is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTVIDEOTYPE: {
          if ("layout/tool_fragment_video_type_0".equals(tag)) {
            return new ToolFragmentVideoTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_type is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTVIDEOTYPELIST: {
          if ("layout/tool_fragment_video_type_list_0".equals(tag)) {
            return new ToolFragmentVideoTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_type_list is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLINCLUDETITLE: {
          if ("layout/tool_include_title_0".equals(tag)) {
            return new ToolIncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_include_title is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            // Trace: the fragment_task id gives 41 and this case; tag layout/fragment_task_0
            // builds FragmentTaskBindingImpl, any other tag throws.
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTUSERWALLET: {
          if ("layout/fragment_user_wallet_0".equals(tag)) {
            return new FragmentUserWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_wallet is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEWALLETTITLE: {
          if ("layout/include_wallet_title_0".equals(tag)) {
            // For include_wallet_title, 43, the message names the layout, so the exception shows
            // which case rejected the tag.
            return new IncludeWalletTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_wallet_title is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSECURITYVERIFICATION: {
          if ("layout/dialog_security_verification_0".equals(tag)) {
            return new DialogSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security_verification is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDFALLRESULT: {
          if ("layout/dialog_red_fall_result_0".equals(tag)) {
            return new DialogRedFallResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_fall_result is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDHOME: {
          if ("layout/dialog_red_home_0".equals(tag)) {
            // dialog_red_home and fragment_red_home are different layouts with constants 46 and 49
            // and different tags, handled by separate cases.
            return new DialogRedHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_home is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTNINELOTTERY: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new FragmentNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTREDENVELOPRAINFALL: {
          if ("layout/fragment_red_envelop_rain_fall_0".equals(tag)) {
            // Trace: the fragment_red_envelop_rain_fall id gives 48 and this case; only tag
            // layout/fragment_red_envelop_rain_fall_0 gets a binding.
            return new FragmentRedEnvelopRainFallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_fall is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTREDHOME: {
          if ("layout/fragment_red_home_0".equals(tag)) {
            // This is the last case, for 49. A layout added to the lookup table without a case
            // here would pass the positive check, match no label and return null.
            return new FragmentRedHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is absent from the lookup table, since every known id returns or
    // throws above; callers get null rather than an exception.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/dialog_rank_0 to its R.layout id, the same
   * kind of id getDataBinder takes as layoutId. Unknown or null tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here matches the answer for a tag that is absent from sKeys.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its class initialization, so the HashMap is
    // filled on the first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0 here so that unboxing never meets a null value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder class whose only job is to defer building sKeys; getLayoutId is the only code here
   * that refers to it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string, valued by R.layout id. The 40 is an initial capacity; the map grows to
     * hold the 49 entries, and class initialization finishes the static block before any read.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(40);

    static {
      // Keys are the same literals getDataBinder compares tags with; a layout whose two strings
      // differed would be found here and then rejected there.
      sKeys.put("layout/activity_report_web_0", com.garrilix.walk.R.layout.activity_report_web);
      sKeys.put("layout/dialog_home_rta_withdraw_0", com.garrilix.walk.R.layout.dialog_home_rta_withdraw);
      sKeys.put("layout/dialog_limited_time_activity_0", com.garrilix.answer.R.layout.dialog_limited_time_activity);
      sKeys.put("layout/dialog_rank_0", com.garrilix.answer.R.layout.dialog_rank);
      sKeys.put("layout/dialog_target_withdraw_0", com.garrilix.walk.R.layout.dialog_target_withdraw);
      sKeys.put("layout/dialog_task_withdraw_success_0", com.garrilix.answer.R.layout.dialog_task_withdraw_success);
      sKeys.put("layout/dialog_withdraw_account_0", com.garrilix.answer.R.layout.dialog_withdraw_account);
      // Keys are Strings matched by equals and hashCode, so lookups are case-sensitive:
      // LAYOUT/dialog_withdraw_bind_pay_0 gives 0.
      sKeys.put("layout/dialog_withdraw_bind_pay_0", com.common.withdraw.R.layout.dialog_withdraw_bind_pay);
      sKeys.put("layout/dialog_withdraw_select_pay_type_0", com.common.withdraw.R.layout.dialog_withdraw_select_pay_type);
      sKeys.put("layout/dialog_withdraw_success_0", com.garrilix.answer.R.layout.dialog_withdraw_success);
      sKeys.put("layout/dialog_withdraw_success_new_0", com.common.withdraw.R.layout.dialog_withdraw_success_new);
      sKeys.put("layout/dialog_withdraw_tip_0", com.common.withdraw.R.layout.dialog_withdraw_tip);
      sKeys.put("layout/fragment_log_out_0", com.garrilix.cdxcr.R.layout.fragment_log_out);
      sKeys.put("layout/fragment_wallpaper_detail_0", com.garrilix.walk.R.layout.fragment_wallpaper_detail);
      sKeys.put("layout/fragment_wallpaper_list_0", com.garrilix.walk.R.layout.fragment_wallpaper_list);
      sKeys.put("layout/frament_answer_home_0", com.garrilix.answer.R.layout.frament_answer_home);
      sKeys.put("layout/include_answer_home_top_bar_0", com.garrilix.answer.R.layout.include_answer_home_top_bar);
      sKeys.put("layout/include_answer_pass_progress_0", com.garrilix.answer.R.layout.include_answer_pass_progress);
      sKeys.put("layout/include_answer_title_0", com.garrilix.answer.R.layout.include_answer_title);
      sKeys.put("layout/item_app_flow_0", com.garrilix.walk.R.layout.item_app_flow);
      sKeys.put("layout/item_rolling_info_0", com.garrilix.answer.R.layout.item_rolling_info);
      sKeys.put("layout/main_charge_item_layout_0", com.garrilix.walk.R.layout.main_charge_item_layout);
      // A repeated key would replace the earlier value and map the tag to the later layout; each
      // key here is a distinct string.
      sKeys.put("layout/tool_fargment_charge_video_0", com.garrilix.cdxcr.R.layout.tool_fargment_charge_video);
      sKeys.put("layout/tool_fargment_favorite_sound_0", com.garrilix.cdxcr.R.layout.tool_fargment_favorite_sound);
      sKeys.put("layout/tool_fargment_favorite_video_0", com.garrilix.cdxcr.R.layout.tool_fargment_favorite_video);
      sKeys.put("layout/tool_fargment_search_sound_result_0", com.garrilix.cdxcr.R.layout.tool_fargment_search_sound_result);
      sKeys.put("layout/tool_fargment_search_video_result_0", com.garrilix.cdxcr.R.layout.tool_fargment_search_video_result);
      sKeys.put("layout/tool_fragment_about_us_0", com.garrilix.cdxcr.R.layout.tool_fragment_about_us);
      sKeys.put("layout/tool_fragment_battery_voice_setting_0", com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting);
      // Example: layout/tool_fragment_battery_voice_setting_detail_0 yields that layout's R id;
      // passing it to getDataBinder gives constant 30 and, with the same tag on the view, a
      // ToolFragmentBatteryVoiceSettingDetailBindingImpl.
      sKeys.put("layout/tool_fragment_battery_voice_setting_detail_0", com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting_detail);
      sKeys.put("layout/tool_fragment_my_favorite_0", com.garrilix.cdxcr.R.layout.tool_fragment_my_favorite);
      sKeys.put("layout/tool_fragment_search_sound_0", com.garrilix.cdxcr.R.layout.tool_fragment_search_sound);
      sKeys.put("layout/tool_fragment_sound_type_0", com.garrilix.cdxcr.R.layout.tool_fragment_sound_type);
      sKeys.put("layout/tool_fragment_sound_type_list_0", com.garrilix.cdxcr.R.layout.tool_fragment_sound_type_list);
      sKeys.put("layout/tool_fragment_user_0", com.garrilix.cdxcr.R.layout.tool_fragment_user);
      sKeys.put("layout/tool_fragment_video_detail_0", com.garrilix.cdxcr.R.layout.tool_fragment_video_detail);
      sKeys.put("layout/tool_fragment_video_list_0", com.garrilix.cdxcr.R.layout.tool_fragment_video_list);
      sKeys.put("layout/tool_fragment_video_type_0", com.garrilix.cdxcr.R.layout.tool_fragment_video_type);
      sKeys.put("layout/tool_fragment_video_type_list_0", com.garrilix.cdxcr.R.layout.tool_fragment_video_type_list);
      sKeys.put("layout/tool_include_title_0", com.garrilix.cdxcr.R.layout.tool_include_title);
      // Order does not matter here either, because HashMap lookups go by hash; these entries
      // follow the same order as the first static block.
      sKeys.put("layout/fragment_task_0", com.garrilix.walk.R.layout.fragment_task);
      sKeys.put("layout/fragment_user_wallet_0", com.garrilix.answer.R.layout.fragment_user_wallet);
      sKeys.put("layout/include_wallet_title_0", com.garrilix.answer.R.layout.include_wallet_title);
      sKeys.put("layout/dialog_security_verification_0", com.garrilix.answer.R.layout.dialog_security_verification);
      sKeys.put("layout/dialog_red_fall_result_0", com.garrilix.walk.R.layout.dialog_red_fall_result);
      sKeys.put("layout/dialog_red_home_0", com.garrilix.walk.R.layout.dialog_red_home);
      sKeys.put("layout/fragment_nine_lottery_0", com.garrilix.walk.R.layout.fragment_nine_lottery);
      sKeys.put("layout/fragment_red_envelop_rain_fall_0", com.garrilix.walk.R.layout.fragment_red_envelop_rain_fall);
      // After this, sKeys holds 49 entries, one per constant, matching the 49 puts into
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_red_home_0", com.garrilix.walk.R.layout.fragment_red_home);
    }
  }
}
