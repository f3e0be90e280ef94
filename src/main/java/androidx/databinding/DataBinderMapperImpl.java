package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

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

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting_detail, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_sound_type, LAYOUT_TOOLFRAGMENTSOUNDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_fragment_sound_type_list, LAYOUT_TOOLFRAGMENTSOUNDTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.cdxcr.R.layout.tool_include_title, LAYOUT_TOOLINCLUDETITLE);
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
    static final HashMap<String, Integer> sKeys = new HashMap<>(5);

    static {
      sKeys.put("layout/tool_fragment_battery_voice_setting_0", com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting);
      sKeys.put("layout/tool_fragment_battery_voice_setting_detail_0", com.garrilix.cdxcr.R.layout.tool_fragment_battery_voice_setting_detail);
      sKeys.put("layout/tool_fragment_sound_type_0", com.garrilix.cdxcr.R.layout.tool_fragment_sound_type);
      sKeys.put("layout/tool_fragment_sound_type_list_0", com.garrilix.cdxcr.R.layout.tool_fragment_sound_type_list);
      sKeys.put("layout/tool_include_title_0", com.garrilix.cdxcr.R.layout.tool_include_title);
    }
  }
}
