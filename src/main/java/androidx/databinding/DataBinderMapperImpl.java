package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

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
import com.garrilix.cdxcr.databinding.ToolFragmentBatteryVoiceSettingBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentBatteryVoiceSettingDetailBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentSoundTypeBindingImpl;
import com.garrilix.cdxcr.databinding.ToolFragmentSoundTypeListBindingImpl;
import com.garrilix.cdxcr.databinding.ToolIncludeTitleBindingImpl;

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

  private static final int LAYOUT_DIALOGLIMITEDTIMEACTIVITY = 6;

  private static final int LAYOUT_DIALOGRANK = 7;

  private static final int LAYOUT_DIALOGTASKWITHDRAWSUCCESS = 8;

  private static final int LAYOUT_DIALOGWITHDRAWACCOUNT = 9;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 10;

  private static final int LAYOUT_FRAMENTANSWERHOME = 11;

  private static final int LAYOUT_INCLUDEANSWERHOMETOPBAR = 12;

  private static final int LAYOUT_INCLUDEANSWERPASSPROGRESS = 13;

  private static final int LAYOUT_INCLUDEANSWERTITLE = 14;

  private static final int LAYOUT_ITEMROLLINGINFO = 15;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting_detail, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_sound_type, LAYOUT_TOOLFRAGMENTSOUNDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_sound_type_list, LAYOUT_TOOLFRAGMENTSOUNDTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_include_title, LAYOUT_TOOLINCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_limited_time_activity, LAYOUT_DIALOGLIMITEDTIMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_rank, LAYOUT_DIALOGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_task_withdraw_success, LAYOUT_DIALOGTASKWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_withdraw_account, LAYOUT_DIALOGWITHDRAWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_withdraw_success, LAYOUT_DIALOGWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.frament_answer_home, LAYOUT_FRAMENTANSWERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.include_answer_home_top_bar, LAYOUT_INCLUDEANSWERHOMETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.include_answer_pass_progress, LAYOUT_INCLUDEANSWERPASSPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.include_answer_title, LAYOUT_INCLUDEANSWERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.item_rolling_info, LAYOUT_ITEMROLLINGINFO);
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
        case LAYOUT_DIALOGLIMITEDTIMEACTIVITY: {
          if ("layout/dialog_limited_time_activity_0".equals(tag)) {
            return new DialogLimitedTimeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_time_activity is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGRANK: {
          if ("layout/dialog_rank_0".equals(tag)) {
            return new DialogRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rank is invalid. Received: " + tag);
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
        case LAYOUT_DIALOGWITHDRAWSUCCESS: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            return new DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        case LAYOUT_FRAMENTANSWERHOME: {
          if ("layout/frament_answer_home_0".equals(tag)) {
            return new FramentAnswerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_answer_home is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEANSWERHOMETOPBAR: {
          if ("layout/include_answer_home_top_bar_0".equals(tag)) {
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
        case LAYOUT_ITEMROLLINGINFO: {
          if ("layout/item_rolling_info_0".equals(tag)) {
            return new ItemRollingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info is invalid. Received: " + tag);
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
    static final HashMap<String, Integer> sKeys = new HashMap<>(15);

    static {
      sKeys.put("layout/tool_fragment_battery_voice_setting_0", com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting);
      sKeys.put("layout/tool_fragment_battery_voice_setting_detail_0", com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting_detail);
      sKeys.put("layout/tool_fragment_sound_type_0", com.garrilix.cdxcr.R.layout.tool_fragment_sound_type);
      sKeys.put("layout/tool_fragment_sound_type_list_0", com.garrilix.cdxcr.R.layout.tool_fragment_sound_type_list);
      sKeys.put("layout/tool_include_title_0", com.garrilix.cdxcr.R.layout.tool_include_title);
      sKeys.put("layout/dialog_limited_time_activity_0", com.garrilix.answer.R.layout.dialog_limited_time_activity);
      sKeys.put("layout/dialog_rank_0", com.garrilix.answer.R.layout.dialog_rank);
      sKeys.put("layout/dialog_task_withdraw_success_0", com.garrilix.answer.R.layout.dialog_task_withdraw_success);
      sKeys.put("layout/dialog_withdraw_account_0", com.garrilix.answer.R.layout.dialog_withdraw_account);
      sKeys.put("layout/dialog_withdraw_success_0", com.garrilix.answer.R.layout.dialog_withdraw_success);
      sKeys.put("layout/frament_answer_home_0", com.garrilix.answer.R.layout.frament_answer_home);
      sKeys.put("layout/include_answer_home_top_bar_0", com.garrilix.answer.R.layout.include_answer_home_top_bar);
      sKeys.put("layout/include_answer_pass_progress_0", com.garrilix.answer.R.layout.include_answer_pass_progress);
      sKeys.put("layout/include_answer_title_0", com.garrilix.answer.R.layout.include_answer_title);
      sKeys.put("layout/item_rolling_info_0", com.garrilix.answer.R.layout.item_rolling_info);
    }
  }
}
