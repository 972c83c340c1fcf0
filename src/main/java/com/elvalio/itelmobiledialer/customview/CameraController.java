/*
 * Drives the legacy android.hardware.Camera through one static handle shared by all instances, so
 * openCamera must succeed before the preview, display and encoder methods are used.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraController
{
	static Camera camera;

	public CameraController(Context context)
	{
	}

	public static boolean isCameraOpen()
	{
		return camera != null;
	}

	public static boolean hasCamera(int cameraId)
	{
		// Camera ids count from zero: with two cameras, id 1 gives true and id 2 gives false.
		return Camera.getNumberOfCameras() > cameraId;
	}

	public boolean openCamera(int cameraId, int orientation)
	{
		try
		{
			camera = Camera.open(cameraId);
			camera.setDisplayOrientation(orientation);
			return true;
		}
		catch(RuntimeException e)
		{
			return false;
		}
	}

	public boolean setPreviewSize(int width, int height)
	{
		try
		{
			// Before a successful open the field is null, so this line throws and the method
			// returns false.
			Camera.Parameters parameters = camera.getParameters();
			parameters.setPreviewSize(width, height);
			camera.setParameters(parameters);
			return true;
		}
		catch(RuntimeException e)
		{
			return false;
		}
	}

	public void setEncoder(MediaCodec encoder)
	{
		camera.setPreviewCallback((data, previewCamera) ->
		{
			// A zero timeout never waits, so when no input buffer is free that preview frame is
			// dropped.
			int index = encoder.dequeueInputBuffer(0);
			if(index >= 0)
			{
				encoder.getInputBuffer(index).put(data);
				// Dividing nanoTime by 1000 gives the timestamp in microseconds, the unit
				// MediaCodec takes.
				encoder.queueInputBuffer(index, 0, data.length, System.nanoTime() / 1000, 0);
			}
		});
	}

	public void setPreviewDisplay(SurfaceHolder holder) throws IOException
	{
		camera.setPreviewDisplay(holder);
	}

	public void startPreview()
	{
		camera.startPreview();
	}

	public void stopPreview()
	{
		camera.stopPreview();
	}
}
