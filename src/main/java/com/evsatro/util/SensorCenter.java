/*
 * Turns accelerometer and magnetic-field readings into a compass heading in degrees and hands it
 * to one registered IListener. init must run first: it registers one shared listener for three
 * sensors and fixes the axis remapping from the display rotation at that moment. A magnetic event
 * only stores the field vector. An accelerometer event stores its vector, then computes the
 * heading from both stored vectors and delivers it. unregister removes the listener from every
 * sensor at once.
 */
package com.evsatro.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class SensorCenter {

	private SensorManager sensorManager;

	// 要获得重力 和地理 两个 传感器的值
	private float[] accelerValues = new float[3];
	private float[] magneticValues = new float[3];

	private Activity activity;
	private IListener<Float> listener;

	public SensorCenter init(Activity activity) {
		this.activity = activity;

		sensorManager = (SensorManager) activity
				.getSystemService(Context.SENSOR_SERVICE);

		// 加速传感器
		sensorManager.registerListener(
				sensorListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
		// 地磁场传感器
		sensorManager.registerListener(sensorListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_UI);
		// 陀螺仪传感器
		sensorManager.registerListener(sensorListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
				SensorManager.SENSOR_DELAY_UI);

		initIn();
		return this;
	}

	// //////////////////////////// 根据横竖屏 重新定位 坐标轴 部分////////////////////////
	private int axis_x, axis_y;

	/**
	 * The rotation is read only here, so if the screen turns after init, the old mapping stays in
	 * use.
	 */
	private void initIn() {

		Display display = ((WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int rotation = display.getRotation();

		// 根据横竖屏 重新定位 坐标轴
		axis_x = SensorManager.AXIS_X;
		axis_y = SensorManager.AXIS_Y;
		switch (rotation) {
		// For a 90 degree rotation, the screen's X is the device's Y and the screen's Y is the
		// device's minus X, so the heading follows the screen instead of the device.
		case Surface.ROTATION_90:
			axis_x = SensorManager.AXIS_Y;
			axis_y = SensorManager.AXIS_MINUS_X;
			break;
		case Surface.ROTATION_180:
			axis_y = SensorManager.AXIS_MINUS_Y;
			break;
		case Surface.ROTATION_270:
			axis_x = SensorManager.AXIS_MINUS_Y;
			axis_y = SensorManager.AXIS_X;
		default:
			break;
		}

	}

	// 注册方向 改变 回调
	public void registerOrientationListener(IListener<Float> callback) {
		listener = callback;

	}

	// 获取角度
	private float getAngle() {

		float[] values = new float[3];
		float[] R = new float[9];

		// 根据加速传感器和地磁场传感器获取R
		SensorManager.getRotationMatrix(R, null, accelerValues, magneticValues);
		float[] outR = new float[9];
		// 根据屏幕情况 重新定位坐标轴 out R
		SensorManager.remapCoordinateSystem(R, axis_x, axis_y, outR);

		// 根据 out R获取 values
		SensorManager.getOrientation(outR, values);
		// values[0] is the azimuth in radians within -pi..pi, so the result lies in -180..180; for
		// example, pi/2 becomes 90.
		return (float) Math.toDegrees(values[0]);
	}

	private final SensorEventListener sensorListener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent event) {
			switch (event.sensor.getType()) {
			// Only this case notifies the listener, so the heading updates at the accelerometer
			// rate using the latest stored magnetic values.
			case Sensor.TYPE_ACCELEROMETER: {
				for (int i = 0; i < 3; i++) {
					accelerValues[i] = event.values[i];
				}
				// X,Y,Z 轴加速度
				if (listener != null)
					listener.onCall(getAngle());
			}

				break;
			case Sensor.TYPE_MAGNETIC_FIELD: {
				for (int i = 0; i < 3; i++) {
					magneticValues[i] = event.values[i];
				}
			}

				break;

			// Gyroscope events arrive here and are ignored, even though init registers that
			// sensor.
			default:
				break;
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int arg1) {

		}
	};

	public void unregister() {
		try {
			sensorManager.unregisterListener(sensorListener);
		} catch (Exception e) {

		}

	}

}
