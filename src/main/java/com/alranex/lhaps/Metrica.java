/*
 * Application subclass that, at process start, activates the analytics library, turns on automatic
 * activity tracking and reports one launch event carrying the package name.
 */
package com.alranex.lhaps;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class Metrica extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Reads the key once, here, so a later change to metricaKey has no effect.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(Constants.metricaKey).build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
        YandexMetrica.reportEvent("Запуск приложения " + getPackageName());
    }
}
