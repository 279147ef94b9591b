package com.caldatra.spirit.databinding

/** The avatar layout's binding, shared with the Java avatar screen. */
typealias ActivityAvatarBinding = com.caldatra.sensor.databinding.ActivityAvatarBinding
