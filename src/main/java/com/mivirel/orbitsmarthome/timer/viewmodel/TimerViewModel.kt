package com.mivirel.orbitsmarthome.timer.viewmodel

import androidx.lifecycle.ViewModel

/** The home screen's view model of the active timer; its screens keep their state in it. */
class TimerViewModel : ViewModel()
