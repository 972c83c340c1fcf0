/*
 * Robolectric test checking that the surface callback registered in onCreate starts the camera
 * preview when the surface is created and stops it when the surface is destroyed.
 */
package com.elvalio.itelmobiledialer.customview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceView;

import com.elvalio.itelmobiledialer.video.VideoCallFrameActivity;
import com.elvalio.mobiledialer.tajmahal_express_1532855909363_98427.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoCallFrameActivityTest
{
	@Test
	public void surfaceRunsPreview()
	{
		VideoCallFrameActivity activity = Robolectric.setupActivity(VideoCallFrameActivity.class);
		SurfaceView view = activity.findViewById(R.id.surfaceView);
		// The fake holder keeps every registered callback, and the first one is the callback
		// onCreate added.
		var callback = shadowOf(view).getFakeSurfaceHolder().getCallbacks().iterator().next();
		callback.surfaceCreated(view.getHolder());
		// The package-private camera field can be read here because the test shares
		// CameraController's package.
		assertTrue(shadowOf(CameraController.camera).isPreviewing());
		callback.surfaceDestroyed(view.getHolder());
		assertFalse(shadowOf(CameraController.camera).isPreviewing());
	}
}
