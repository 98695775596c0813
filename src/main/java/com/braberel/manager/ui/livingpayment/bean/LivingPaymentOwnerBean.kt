package com.braberel.manager.ui.livingpayment.bean

import java.io.Serializable

/**
 * 房屋下的一位业主：id、姓名、手机号
 */
data class LivingPaymentOwnerBean(
        val id: String,
        val userName: String,
        val mobileNum: String
) : Serializable
