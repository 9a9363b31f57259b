@file:JvmName("ResultBridge")

package app.feedback

/** kotlin.Result's constructor-impl, which Java cannot name: a Result's unboxed value is the value itself. */
fun success(value: Any?): Any? = value

/** kotlin.Result's isFailure-impl, which Java cannot name: the value is the failure ResultKt.createFailure made. */
fun isFailure(value: Any?): Boolean = value?.javaClass?.name == "kotlin.Result\$Failure"
