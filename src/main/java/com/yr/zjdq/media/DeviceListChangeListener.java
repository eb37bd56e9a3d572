/*
 * Keeps a QyVideoView's cast-device list in step with discovery events by updating the list, its
 * adapter and the isTransforms flag that the search-timeout message checks. The first device found
 * opens the device list, and later ones only show a toast.
 */
package com.yr.zjdq.media;

import android.view.View;

import com.yr.zjdq.projection.entity.ClingDevice;
import com.yr.zjdq.projection.entity.IDevice;
import com.yr.zjdq.projection.listener.DeviceListChangedListener;
import com.yr.zjdq.util.ToastUtil;

class DeviceListChangeListener implements DeviceListChangedListener {

    final QyVideoView videoView;

    DeviceListChangeListener(QyVideoView qyVideoView) {
        videoView = qyVideoView;
    }

    @Override
    public void onDeviceAdded(final IDevice device) {
        // Posted to the UI thread so the list and adapter change only there.
        videoView.mActivity.runOnUiThread(() -> {
            // The cast means only ClingDevice instances can be added; any other IDevice type
            // throws.
            videoView.mClingDeviceList.add((ClingDevice) device);
            videoView.mDevicesAdapter.notifyDataSetChanged();

            if (videoView.mClingDeviceList.size() > 0) {
                videoView.mSearchDeviceLayout.setVisibility(View.GONE);
                videoView.isTransforms = true;
                // isFirst is cleared after one use, so the list opens by itself once.
                if (videoView.isFirst) {
                    videoView.showDeviceList();
                    videoView.isFirst = false;
                } else {
                    ToastUtil.showToast("有可投屏设备加入网络");
                }
            }
        });
    }

    @Override
    public void onDeviceRemoved(final IDevice device) {
        videoView.mActivity.runOnUiThread(() -> {
            videoView.mClingDeviceList.remove(device);
            videoView.mDevicesAdapter.notifyDataSetChanged();

            // With no devices left, a later search timeout hides the search layout and shows its
            // toast.
            if (videoView.mClingDeviceList.size() < 1) {
                videoView.isTransforms = false;
            }
        });
    }
}
