/*
 * Packs many unrelated two-argument functions into one class, chosen by the type fixed at
 * construction. The companion holds one shared instance for each type from 0 to 27. invoke(first,
 * second) casts its arguments as that type needs and either answers at once or hands off to
 * constrainBottom, applyTranslation, the FacetValue comparator or the composable invoke(). Those
 * helpers switch on type again, so their branches must match the type numbers sent to them. Types
 * 5, 7, 26 and 27 return Unit, like any unknown type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.navigation.NavHostController
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import androidx.compose.material.TabRowDefaults
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.services.data.Payment.BannerInfo
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Merged lambdas - Indexed
class MultiLambda2(
	val type: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

	/**
	 * Holding invoke() as a composable lambda value gives it the (Composer, Int) call form that
	 * invokeComposable casts to. Types 14, 15 and 17 reach it.
	 */
	private val composableContent: @Composable () -> Unit = { invoke() }

	override fun invoke(first: Any?, second: Any?): Any? {
		when (type) {
			0 -> {
				first as ConstraintReference
				return constrainBottom(first, second as Any)
			}
			1 -> {
				first as ConstraintReference
				return constrainBottom(first, second as Any)
			}
			2 -> {
				first as ConstraintReference
				applyTranslation(first, (second as Number).toFloat())
				return Unit
			}
			3 -> {
				first as ConstraintReference
				applyTranslation(first, (second as Number).toFloat())
				return Unit
			}
			4 -> {
				first as ConstraintReference
				applyTranslation(first, (second as Number).toFloat())
				return Unit
			}
			// kind 5: DataStore internals (SingleProcessDataStore); the library runs its own copy
			6 -> {
				first as SaverScope
				var navController: NavHostController = second as NavHostController
				// For type 6 the SaverScope is ignored, and the saved value is whatever
				// NavHostController.saveState() returns.
				return navController.saveState()
			}
			// kind 7: Epoxy internals (its exception handler); the library runs its own copy
			8 -> {
				// For type 8 a null first transaction counts as the same content; otherwise
				// hasTheSameContent decides.
				val otherTransaction = first as HttpTransaction?
				val thisTransaction = second as HttpTransaction?
				return otherTransaction == null || otherTransaction.hasTheSameContent(thisTransaction)
			}
			9 -> {
				return first to second
			}
			10 -> {
				return first == second
			}
			11 -> {
				val isLightTheme = first as Boolean
				var isDarkMode: Boolean = second as Boolean
				// Type 11 is false only when both flags are true: (true, true) gives false, and
				// every other pair gives true.
				return !isLightTheme || !isDarkMode
			}
			12 -> {
				val item = first as HttpTransaction?
				val isOverview = second as Boolean
				// Type 12 gives the method followed by the formatted path, or an empty string when
				// the transaction is null.
				return item?.run {
					"$method ${getFormattedPath(isOverview)}"
				}.orEmpty()
			}
			13 -> {
				val o1 = first as CartEntry
				val o2 = second as CartEntry
				// Type 13 orders cart entries by entryNumber, lowest first. A null entryNumber on
				// either side throws.
				return o1.entryNumber!!.compareTo(
					o2.entryNumber!!
				)
			}
			14 -> {
				invokeComposable(first as Composer, (second as Number).toInt())
				return Unit
			}
			15 -> {
				invokeComposable(first as Composer, (second as Number).toInt())
				return Unit
			}
			16 -> {
				var centerAssets1 = first as BannerInfo?
				var centerAssets2 = second as BannerInfo?
				return (centerAssets1?.priority ?: 0) - (centerAssets2?.priority ?: 0)
			}
			17 -> {
				invokeComposable(first as Composer, (second as Number).toInt())
				return Unit
			}
			18 -> {
				return invoke(first as FacetValue, second as FacetValue)
			}
			19 -> {
				return invoke(first as FacetValue, second as FacetValue)
			}
			20 -> {
				return invoke(first as FacetValue, second as FacetValue)
			}
			21 -> {
				return invoke(first as FacetValue, second as FacetValue)
			}
			22 -> {
				return first to second
			}
			23 -> {
				return CapturingLambda(first, second, 1)
			}
			24 -> {
				return first
			}
			25 -> {
				return first == second
			}
			// kinds 26, 27: kotlinx.serialization internals (parametrized serializer lookup); the library runs its own copy
			else -> return Unit
		}
	}

	/**
	 * Before attaching, this removes the other bottom anchor and the baseline so that only one
	 * bottom constraint is left. Type 0 pins the bottom to the anchor's top, and type 1 pins it to
	 * the anchor's bottom.
	 */
	fun constrainBottom(c: ConstraintReference, anchor: Any): ConstraintReference {
		when (type) {
			0 -> {
				c.bottomToBottom(null)
				c.baselineToBaseline(null)
				return c.bottomToTop(anchor)
			}
			else -> {
				c.bottomToTop(null)
				c.baselineToBaseline(null)
				return c.bottomToBottom(anchor)
			}
		}
	}

	/**
	 * Type 2 sets X translation and type 3 sets Y; any other type, which in practice is 4, sets Z.
	 */
	fun applyTranslation(c: ConstraintReference, value: Float) {
		when (type) {
			2 -> {
				c.translationX(value)
			}
			3 -> {
				c.translationY(value)
			}
			else -> {
				c.translationZ(value)
			}
		}
	}

	@Composable
	fun invoke() {
		when (type) {
			14 -> TabRowDefaults.Divider()
			// 15 and 17 draw nothing
			15 -> {}
			else -> {}
		}
	}

	/**
	 * Types 18, 20 and 21 sort by count from highest to lowest: counts 5 and 9 put 9 first. Type
	 * 19 sorts by lowercased name from A to Z and throws on a null name.
	 */
	fun invoke(o1: FacetValue, o2: FacetValue): Int {
		when (type) {
			18 -> {
				return o2.count.compareTo(
					o1.count
				)
			}
			19 -> {
				return o1.name!!.lowercase().compareTo(
					o2.name!!.lowercase()
				)
			}
			20 -> {
				return o2.count.compareTo(
					o1.count
				)
			}
			else -> {
				return o2.count.compareTo(
					o1.count
				)
			}
		}
	}

	// Runs the composable invoke() with an explicit composer and change flags
	@Suppress("UNCHECKED_CAST")
	private fun invokeComposable(composer: Composer, changed: Int) {
		(composableContent as (Composer, Int) -> Unit).invoke(composer, changed)
	}

	companion object {

		@JvmField val INSTANCE_0 = MultiLambda2(0)

		@JvmField val INSTANCE_1 = MultiLambda2(1)

		@JvmField val INSTANCE_2 = MultiLambda2(2)

		@JvmField val INSTANCE_3 = MultiLambda2(3)

		@JvmField val INSTANCE_4 = MultiLambda2(4)

		@JvmField val INSTANCE_5 = MultiLambda2(5)

		@JvmField val INSTANCE_6 = MultiLambda2(6)

		@JvmField val INSTANCE_7 = MultiLambda2(7)

		@JvmField val INSTANCE_8 = MultiLambda2(8)

		@JvmField val INSTANCE_9 = MultiLambda2(9)

		@JvmField val INSTANCE_10 = MultiLambda2(10)

		@JvmField val INSTANCE_11 = MultiLambda2(11)

		@JvmField val INSTANCE_12 = MultiLambda2(12)

		@JvmField val INSTANCE_13 = MultiLambda2(13)

		@JvmField val INSTANCE_14 = MultiLambda2(14)

		@JvmField val INSTANCE_15 = MultiLambda2(15)

		@JvmField val INSTANCE_16 = MultiLambda2(16)

		@JvmField val INSTANCE_17 = MultiLambda2(17)

		@JvmField val INSTANCE_18 = MultiLambda2(18)

		@JvmField val INSTANCE_19 = MultiLambda2(19)

		@JvmField val INSTANCE_20 = MultiLambda2(20)

		@JvmField val INSTANCE_21 = MultiLambda2(21)

		@JvmField val INSTANCE_22 = MultiLambda2(22)

		@JvmField val INSTANCE_23 = MultiLambda2(23)

		@JvmField val INSTANCE_24 = MultiLambda2(24)

		@JvmField val INSTANCE_25 = MultiLambda2(25)

		@JvmField val INSTANCE_26 = MultiLambda2(26)

		@JvmField val INSTANCE_27 = MultiLambda2(27)
	}
}
