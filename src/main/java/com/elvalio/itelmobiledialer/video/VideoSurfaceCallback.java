/*
 * Ties a drawing surface's lifecycle to the activity's camera and video encoder. On creation, it
 * opens and sizes a camera if none is open, builds a fresh encoder and starts a preview on the
 * surface with that encoder attached. On destruction, it stops the preview, then stops and
 * releases the encoder. It shares state through the activity's cameraController and encoder fields
 * and the class-wide cameraId, orientation and surfaceView. Every setup failure finishes the
 * activity.
 */
package com.elvalio.itelmobiledialer.video;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.customview.CameraController;
import com.elvalio.mobiledialer.tajmahal_express_1532855909363_98427.R;

final class VideoSurfaceCallback implements SurfaceHolder.Callback
{
	final VideoCallFrameActivity activity;
	
	VideoSurfaceCallback(VideoCallFrameActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void surfaceCreated(SurfaceHolder holder)
	{
		Log.i("encodingCallback", "surfaceCreated");
		// Camera setup is skipped only when a controller exists and a camera is still open, so a
		// recreated surface reuses that camera.
		if(activity.cameraController == null || !CameraController.isCameraOpen())
		{
			activity.cameraController = new CameraController(activity.getApplicationContext());
			// Use camera 1 when available; otherwise fall back to camera 0 and hide the switch button
			if(CameraController.hasCamera(1))
			{
				VideoCallFrameActivity.cameraId = 1;
			}
			else
			{
				VideoCallFrameActivity.cameraId = 0;
				activity.findViewById(R.id.cameraSwitchButton).setVisibility(View.GONE);
			}

			if(!activity.cameraController.openCamera(VideoCallFrameActivity.cameraId, VideoCallFrameActivity.orientation))
			{
				Log.e("Camera", "Failed to open camera");
				activity.finish();
				return;
			}

			if(!activity.cameraController.setPreviewSize(activity.width, activity.height))
			{
				Log.e("Camera", "Failed to access camera");
				activity.finish();
				return;
			}
		}

		// A new encoder is built on every surface creation, even when the camera is reused.
		activity.encoder = activity.createEncoder();
		if(activity.encoder == null)
		{
			Log.e("VideoCallFrameActivity", "Encoder is null! Exiting...");
			Toast.makeText(activity.getApplicationContext(), "Video not available! Encoder is null.", Toast.LENGTH_LONG).show();
			activity.finish();
			return;
		}

		Log.d("VideoCallFrameActivity", "encodingCallback surfaceCreated");
		try {
			activity.cameraController.setEncoder(activity.encoder);
			activity.cameraController.setPreviewDisplay(holder);
			activity.cameraController.startPreview();
		}
		catch(Exception e) {
			e.printStackTrace();
			activity.finish();
		}

	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		Log.d("VideoCallFrameActivity", "encodingCallback surfaceChanged");
		// Runs on every format or size change, keeping this surface drawn on top.
		VideoCallFrameActivity.surfaceView.setZOrderOnTop(true);

	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		Log.w("VideoCallFrameActivity", "encodingCallback surfaceDestroyed");
		try {
			// These checks let teardown run after a creation that exited before assigning these
			// fields.
			if(activity.cameraController != null) {
				activity.cameraController.stopPreview();
			}
			if(activity.encoder != null)
			{
				activity.encoder.stop();
				activity.encoder.release();

			}
		} catch (Exception e) {
			e.printStackTrace();
			// Teardown failures show an error with an empty message instead of finishing the
			// activity.
			VideoCallFrameActivity.showError(activity, "");
		}

	}
}
