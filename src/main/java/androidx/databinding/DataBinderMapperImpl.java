package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.garrilix.cdxcr.databinding.ToolFragmentBatteryVoiceSettingBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentBatteryVoiceSettingDetailBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentSoundTypeBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentSoundTypeListBindingImpl;
import com.garrilix.cdxcr.databinding.ToolIncludeTitleBindingImpl;
import com.garrilix.walk.databinding.DialogTargetWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawBindPayBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawTipBindingImpl;

import java.util.HashMap;

/**
 * The app's binding layouts and the binding class of each (the data-binding compiler's mapper).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING = 1;

  private static final int LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL = 2;

  private static final int LAYOUT_TOOLFRAGMENTSOUNDTYPE = 3;

  private static final int LAYOUT_TOOLFRAGMENTSOUNDTYPELIST = 4;

  private static final int LAYOUT_TOOLINCLUDETITLE = 5;

  private static final int LAYOUT_DIALOGTARGETWITHDRAW = 6;

  private static final int LAYOUT_DIALOGHOMERTAWITHDRAW = 7;

  private static final int LAYOUT_DIALOGWITHDRAWBINDPAY = 8;

  private static final int LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE = 9;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESSNEW = 10;

  private static final int LAYOUT_DIALOGWITHDRAWTIP = 11;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting_detail, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_sound_type, LAYOUT_TOOLFRAGMENTSOUNDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_sound_type_list, LAYOUT_TOOLFRAGMENTSOUNDTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_include_title, LAYOUT_TOOLINCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_target_withdraw, LAYOUT_DIALOGTARGETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_home_rta_withdraw, LAYOUT_DIALOGHOMERTAWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_bind_pay, LAYOUT_DIALOGWITHDRAWBINDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_select_pay_type, LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_success_new, LAYOUT_DIALOGWITHDRAWSUCCESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_tip, LAYOUT_DIALOGWITHDRAWTIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING: {
          if ("layout/tool_fragment_battery_voice_setting_0".equals(tag)) {
            return new ToolFragmentBatteryVoiceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_battery_voice_setting is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL: {
          if ("layout/tool_fragment_battery_voice_setting_detail_0".equals(tag)) {
            return new ToolFragmentBatteryVoiceSettingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_battery_voice_setting_detail is invalid. Received: " + tag);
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
        case LAYOUT_TOOLINCLUDETITLE: {
          if ("layout/tool_include_title_0".equals(tag)) {
            return new ToolIncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_include_title is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGTARGETWITHDRAW: {
          if ("layout/dialog_target_withdraw_0".equals(tag)) {
            return new DialogTargetWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_target_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGHOMERTAWITHDRAW: {
          if ("layout/dialog_home_rta_withdraw_0".equals(tag)) {
            return new DialogHomeRtaWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_rta_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGWITHDRAWBINDPAY: {
          if ("layout/dialog_withdraw_bind_pay_0".equals(tag)) {
            return new DialogWithdrawBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_bind_pay is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE: {
          if ("layout/dialog_withdraw_select_pay_type_0".equals(tag)) {
            return new DialogWithdrawSelectPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_select_pay_type is invalid. Received: " + tag);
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
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(11);

    static {
      sKeys.put("layout/tool_fragment_battery_voice_setting_0", com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting);
      sKeys.put("layout/tool_fragment_battery_voice_setting_detail_0", com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting_detail);
      sKeys.put("layout/tool_fragment_sound_type_0", com.garrilix.cdxcr.R.layout.tool_fragment_sound_type);
      sKeys.put("layout/tool_fragment_sound_type_list_0", com.garrilix.cdxcr.R.layout.tool_fragment_sound_type_list);
      sKeys.put("layout/tool_include_title_0", com.garrilix.cdxcr.R.layout.tool_include_title);
      sKeys.put("layout/dialog_target_withdraw_0", com.garrilix.walk.R.layout.dialog_target_withdraw);
      sKeys.put("layout/dialog_home_rta_withdraw_0", com.garrilix.walk.R.layout.dialog_home_rta_withdraw);
      sKeys.put("layout/dialog_withdraw_bind_pay_0", com.common.withdraw.R.layout.dialog_withdraw_bind_pay);
      sKeys.put("layout/dialog_withdraw_select_pay_type_0", com.common.withdraw.R.layout.dialog_withdraw_select_pay_type);
      sKeys.put("layout/dialog_withdraw_success_new_0", com.common.withdraw.R.layout.dialog_withdraw_success_new);
      sKeys.put("layout/dialog_withdraw_tip_0", com.common.withdraw.R.layout.dialog_withdraw_tip);
    }
  }
}
