/*
 * Shows the battery level as a drawable level and the wall-clock time as text. Nothing updates by
 * itself, so callers must call refresh whenever the display should change. refresh reads the
 * sticky battery broadcast, the current time and a reused buffer, then writes to the two bound
 * views.
 */
package com.yr.zjdq.widget.media;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;

import java.util.Calendar;

public class TimeBatteryView extends LinearLayout {
    @BindView(R.id.iv_battery)
    protected ImageView mIvBattery;
    @BindView(R.id.iv_time)
    protected TextView mIvTime;
    /**
     * Holds the last sticky battery intent returned by registerReceiver, and it is replaced on
     * each refresh.
     */
    Intent batteryInfoIntent;
    Calendar calendar;
    /**
     * Reused across refresh calls and cleared at the start of each one.
     */
    StringBuffer mStringBuffer = new StringBuffer();

    public TimeBatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimeBatteryView(Context context) {
        this(context, null);
    }

    public TimeBatteryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_time_battery, this, true);

        ButterKnife.bind(this, root);
    }

    /**
     * 刷新电量和时间的显示
     */
    public void refresh() {
        // 电量广播为粘性广播,每次重新读取以获得当前电量
        batteryInfoIntent = AppContext.getInstance().registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The Calendar is created lazily on the first refresh and reused afterwards, and it is
        // reset to the current time on each call.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        // A missing level extra falls back to 0, which draws an empty battery.
        int i = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        // Drawable levels run from 0 to 10000, so the reading is multiplied by 100. For example, a
        // reading of 57 becomes level 5700.
        mIvBattery.getDrawable().setLevel(i * 100);
        mStringBuffer.setLength(0);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // Minutes are zero-padded and hours are not, so 9:05 shows as "9:05" and 14:30 as "14:30".
        mStringBuffer.append(hour).append(":").append(min > 9 ? "" : "0").append(min);
        mIvTime.setText(mStringBuffer.toString());
    }
}
