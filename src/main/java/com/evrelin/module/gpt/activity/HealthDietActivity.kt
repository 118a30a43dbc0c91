/*
 * Lets the user describe a diet goal, pick a meal type, then either enter gram amounts per food
 * group or choose a cuisine and taste, and turns all of it into one question string. Three lists
 * of TagItemBean hold the selection state in their isSelect flags. Each list is shown in its own
 * FlowLayout through a TagAdapter that reads those flags and is refreshed after every change.
 * Choosing a meal type calls switchLabel, which decides which input area is visible and clears
 * inputs that no longer apply. The question text is assembled from the current flags and field
 * contents only when createRealQuestion is called, so the screen keeps no separate copy of the
 * answers.
 */
package com.evrelin.module.gpt.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commponent.module.chatGpt.ChatGptClassify
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.baidu.WeikeChatGpt
import com.evrelin.module.gpt.databinding.ActivityHealthDietBinding
import com.evrelin.module.gpt.entity.TagItemBean
import com.evrelin.module.gpt.view.TextWatchNum
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class HealthDietActivity : CreateBaseActivity<BaseViewModel, ActivityHealthDietBinding>() {
    /**
     * Meal-type options. Their order matters because index 2 is tested by position in both
     * switchLabel and createRealQuestion, so reordering this list changes which option shows the
     * cuisine and taste area. Being lazy, the getString calls run on first use from initOption
     * rather than while the activity is being constructed.
     */
    private val tagList: List<TagItemBean> by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_health_diet_reducing_meal)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_muscle_enhancing_meal)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_home_cooking))
        )
    }
    /**
     * Cuisine options. They are only read into the question when meal type index 2 is selected.
     */
    private val dishList: List<TagItemBean> by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_health_diet_sichuan)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_guangdong)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_hunan)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_ration)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_korean_materials)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_vegetarian)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_southeast_asian)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_western_style_food)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_jiangzhe))
        )
    }
    /**
     * Kept as a field, unlike the meal-type adapter, because switchLabel must redraw the cuisine
     * tags after clearing their flags.
     */
    private var dishAdapter: TagAdapter<TagItemBean>? = null
    /**
     * Taste options. They are only read when a cuisine is also selected.
     */
    private val tasteList: List<TagItemBean> by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_health_diet_sweetness)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_peppery)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_acid)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_spicy)),
            TagItemBean(getString(R.string.chat_gpt_health_diet_delicate))
        )
    }
    /**
     * Kept as a field for the same reason as dishAdapter: switchLabel redraws it after a reset.
     */
    private var tasteAdapter: TagAdapter<TagItemBean>? = null

    /**
     * initEdit and initOption only set up text, listeners and adapters. They do not read each
     * other's results, so either could run first.
     */
    override fun initViews() {
        super.initViews()
        initEdit()
        initOption()
        inputChangeWatch(mBinding.viewHealthCarbonWater.etContent)
        inputChangeWatch(mBinding.viewHealthNut.etContent)
        inputChangeWatch(mBinding.viewHealthFruit.etContent)
        inputChangeWatch(mBinding.viewHealthVegetable.etContent)
        inputChangeWatch(mBinding.viewHealthWhiteMeat.etContent)
        inputChangeWatch(mBinding.viewHealthRedMeat.etContent)
        inputChangeWatch(mBinding.viewHealthSeafood.etContent)
    }

    private fun initEdit() {
        mBinding.viewEat.tvTitle.text = getString(R.string.chat_gpt_health_diet)
        mBinding.viewEat.etGptContent.hint = getString(R.string.chat_gpt_health_diet_for_example)

        // TextWatchNum receives the counter view, the edit field and a callback. The callback
        // calls refreshBtn(0) only while WeikeChatGpt.isWorking() returns false, so typing while a
        // request is running does not trigger it.
        mBinding.viewEat.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewEat.tvGptContentNum,
                mBinding.viewEat.etGptContent,
                object : BaseCallback<Boolean>() {
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking()) {
                            refreshBtn(0)
                        }
                    }
                }
            )
        )
        // Each clear button acts only on the field inside its own included view. The food-group
        // fields share one layout type, so each listener names its field explicitly.
        mBinding.viewEat.tvClear.setOnClickListener { clearInput(mBinding.viewEat.etGptContent) }
        mBinding.viewHealthCarbonWater.tvClear.setOnClickListener { clearInput(mBinding.viewHealthCarbonWater.etContent) }
        mBinding.viewHealthNut.tvClear.setOnClickListener { clearInput(mBinding.viewHealthNut.etContent) }
        mBinding.viewHealthFruit.tvClear.setOnClickListener { clearInput(mBinding.viewHealthFruit.etContent) }
        mBinding.viewHealthVegetable.tvClear.setOnClickListener { clearInput(mBinding.viewHealthVegetable.etContent) }
        mBinding.viewHealthWhiteMeat.tvClear.setOnClickListener { clearInput(mBinding.viewHealthWhiteMeat.etContent) }
        mBinding.viewHealthRedMeat.tvClear.setOnClickListener { clearInput(mBinding.viewHealthRedMeat.etContent) }
        mBinding.viewHealthSeafood.tvClear.setOnClickListener { clearInput(mBinding.viewHealthSeafood.etContent) }

        mBinding.viewEat.tvTips.text = getString(R.string.chat_gpt_health_diet_for_example_title)
        // All seven food-group rows reuse one layout whose prefix label is normally hidden. Making
        // it visible and setting its text is the only thing that tells the rows apart on screen.
        mBinding.viewHealthCarbonWater.apply {
            tvPre.visibility = View.VISIBLE
            tvPre.text = getString(R.string.chat_gpt_health_diet_carbon_water)
        }
        mBinding.viewHealthNut.apply {
            tvPre.visibility = View.VISIBLE
            tvPre.text = getString(R.string.chat_gpt_health_diet_nut)
        }
        mBinding.viewHealthFruit.apply {
            tvPre.visibility = View.VISIBLE
            tvPre.text = getString(R.string.chat_gpt_health_diet_fruit)
        }
        mBinding.viewHealthVegetable.apply {
            tvPre.visibility = View.VISIBLE
            tvPre.text = getString(R.string.chat_gpt_health_diet_vegetable)
        }
        mBinding.viewHealthWhiteMeat.apply {
            tvPre.visibility = View.VISIBLE
            tvPre.text = getString(R.string.chat_gpt_health_diet_fat_meat)
        }
        mBinding.viewHealthRedMeat.apply {
            tvPre.visibility = View.VISIBLE
            tvPre.text = getString(R.string.chat_gpt_health_diet_lean_meat)
        }
        mBinding.viewHealthSeafood.apply {
            tvPre.visibility = View.VISIBLE
            tvPre.text = getString(R.string.chat_gpt_health_diet_seafood)
        }
    }

    private fun initOption() {
        mBinding.viewFlow.tvFlowTitle.text = getString(R.string.chat_gpt_health_diet_dining_select)
        // The same getView pattern is used for all three flows. The background depends only on
        // item.isSelect, so a notifyDataChanged call after any flag change is enough to redraw the
        // highlight.
        val adapter = object : TagAdapter<TagItemBean>(tagList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                val tv = LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_tv,
                        mBinding.viewFlow.tagFlow,
                        false
                    ) as TextView
                tv.text = item.text
                tv.setBackgroundResource(
                    if (item.isSelect) {
                        R.drawable.checked_bg
                    } else {
                        R.drawable.normal_bg
                    }
                )
                return tv
            }

        }
        mBinding.viewFlow.tagFlow.adapter = adapter
        // Clicking a selected tag clears it. Clicking any other tag first clears every flag and
        // then sets that one, so at most one meal type is ever selected. switchLabel receives the
        // flag's new value, so a deselect hides the dependent areas. Returning true marks the
        // click as handled.
        mBinding.viewFlow.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagList[position].isSelect) {
                tagList[position].isSelect = false
            } else {
                for (item in tagList) {
                    item.isSelect = false
                }
                tagList[position].isSelect = true
            }
            switchLabel(position, tagList[position].isSelect)
            adapter.notifyDataChanged()
            true
        }

        mBinding.viewDish.tvFlowTitle.text = getString(R.string.chat_gpt_health_diet_cuisine)
        dishAdapter = object : TagAdapter<TagItemBean>(dishList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                val tv = LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_tv,
                        mBinding.viewDish.tagFlow,
                        false
                    ) as TextView
                tv.text = item.text
                tv.setBackgroundResource(
                    if (item.isSelect) {
                        R.drawable.checked_bg
                    } else {
                        R.drawable.normal_bg
                    }
                )
                return tv
            }

        }
        mBinding.viewDish.tagFlow.adapter = dishAdapter
        // Same single-selection toggle as the meal types, but nothing else on screen depends on
        // the cuisine choice.
        mBinding.viewDish.tagFlow.setOnTagClickListener { view, position, parent ->
            if (dishList[position].isSelect) {
                dishList[position].isSelect = false
            } else {
                for (item in dishList) {
                    item.isSelect = false
                }
                dishList[position].isSelect = true
            }
            dishAdapter?.notifyDataChanged()
            true
        }

        mBinding.viewTaste.tvFlowTitle.text =
            getString(R.string.chat_gpt_health_diet_taste_preference)
        tasteAdapter = object : TagAdapter<TagItemBean>(tasteList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                val tv = LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_tv,
                        mBinding.viewTaste.tagFlow,
                        false
                    ) as TextView
                tv.text = item.text
                tv.setBackgroundResource(
                    if (item.isSelect) {
                        R.drawable.checked_bg
                    } else {
                        R.drawable.normal_bg
                    }
                )
                return tv
            }

        }
        mBinding.viewTaste.tagFlow.adapter = tasteAdapter
        // Same single-selection toggle. A taste is only used if a cuisine is also selected.
        mBinding.viewTaste.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tasteList[position].isSelect) {
                tasteList[position].isSelect = false
            } else {
                for (item in tasteList) {
                    item.isSelect = false
                }
                tasteList[position].isSelect = true
            }
            tasteAdapter?.notifyDataChanged()
            true
        }
    }

    /**
     * Called only from the meal-type click handler, with the flag value after the toggle. On a
     * deselect it hides all three dependent layouts and returns early. In that case the food
     * fields and the cuisine and taste flags are left untouched. They stay hidden, and
     * createRealQuestion skips them because no meal type is selected.
     */
    private fun switchLabel(position: Int, isSelect: Boolean) {
        if (!isSelect) {
            mBinding.dishLayout.visibility = View.GONE
            mBinding.foodLayout.visibility = View.GONE
            mBinding.foodTableLayout.visibility = View.GONE
            return
        }
        // Index 2 (home cooking) shows cuisine/taste options instead of the food table
        val more = position == 2
        mBinding.dishLayout.visibility = if (more) View.VISIBLE else View.GONE
        mBinding.foodLayout.visibility = if (more) View.GONE else View.VISIBLE
        mBinding.foodTableLayout.visibility = if (more) View.GONE else View.VISIBLE
        // This runs on every selection, including a switch to index 2. Any gram amounts typed for
        // the previous meal type are therefore lost when the user changes meal type.
        resetFoodInput()
        // When the food table is shown, cuisine and taste choices from an earlier index-2
        // selection are cleared and redrawn. That way they cannot reappear if the user later
        // returns to index 2.
        if (!more) {
            for (item in dishList) {
                item.isSelect = false
            }
            dishAdapter?.notifyDataChanged()
            for (item in tasteList) {
                item.isSelect = false
            }
            tasteAdapter?.notifyDataChanged()
        }
    }

    /**
     * Sets each food-group field to an empty string. createRealQuestion treats empty fields as not
     * entered, so cleared rows add nothing to the question.
     */
    private fun resetFoodInput() {
        mBinding.viewHealthCarbonWater.etContent.setText("")
        mBinding.viewHealthNut.etContent.setText("")
        mBinding.viewHealthFruit.etContent.setText("")
        mBinding.viewHealthVegetable.etContent.setText("")
        mBinding.viewHealthWhiteMeat.etContent.setText("")
        mBinding.viewHealthRedMeat.etContent.setText("")
        mBinding.viewHealthSeafood.etContent.setText("")
    }

    /**
     * Builds the question actually sent. It returns an empty string after showing a toast when the
     * description is empty. Each later part is appended only when its selection exists, and the
     * method returns early at the first missing level: meal type, then cuisine, then taste.
     */
    override fun createRealQuestion(): String {
        val question = mBinding.viewEat.etGptContent.text.toString()
        if (TextUtils.isEmpty(question)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_health_diet_description))
            return ""
        }
        val sb = StringBuffer()
        sb.append(getString(R.string.chat_gpt_health_diet) + " $question")
        // With no meal type selected, the result is just the diet label, a space and the
        // description. For example, a description "lose weight" gives that label followed by "
        // lose weight".
        val select = tagList.firstOrNull { it.isSelect } ?: return sb.toString()

        // For example, selecting the first meal type appends a space, the dining-select label, a
        // space and that option's text.
        sb.append(" ${getString(R.string.chat_gpt_health_diet_dining_select)} ${select.text}")
        // Compares the selected bean with the bean at index 2, so the branch follows the same
        // position-2 rule as switchLabel.
        if (select != tagList[2]) {
            val carbonWater = mBinding.viewHealthCarbonWater.etContent.text.toString()
            val nut = mBinding.viewHealthNut.etContent.text.toString()
            val fruit = mBinding.viewHealthFruit.etContent.text.toString()
            val vegetable = mBinding.viewHealthVegetable.etContent.text.toString()
            val fatMeat = mBinding.viewHealthWhiteMeat.etContent.text.toString()
            val leanMeat = mBinding.viewHealthRedMeat.etContent.text.toString()
            val seafood = mBinding.viewHealthSeafood.etContent.text.toString()
            // Each non-empty field adds its label followed by the entered value in parentheses
            // with a g suffix and a trailing space. For example, 30 in the nut field appends the
            // nut label, then "(30g) ". The text is not checked as a number, and empty rows are
            // skipped.
            if (!TextUtils.isEmpty(carbonWater)) {
                sb.append("${getString(R.string.chat_gpt_health_diet_carbon_water)}(${carbonWater}g) ")
            }
            if (!TextUtils.isEmpty(nut)) {
                sb.append("${getString(R.string.chat_gpt_health_diet_nut)}(${nut}g) ")
            }
            if (!TextUtils.isEmpty(fruit)) {
                sb.append("${getString(R.string.chat_gpt_health_diet_fruit)}(${fruit}g) ")
            }
            if (!TextUtils.isEmpty(vegetable)) {
                sb.append("${getString(R.string.chat_gpt_health_diet_vegetable)}(${vegetable}g) ")
            }
            if (!TextUtils.isEmpty(fatMeat)) {
                sb.append("${getString(R.string.chat_gpt_health_diet_fat_meat)}(${fatMeat}g) ")
            }
            if (!TextUtils.isEmpty(leanMeat)) {
                sb.append("${getString(R.string.chat_gpt_health_diet_lean_meat)}(${leanMeat}g) ")
            }
            if (!TextUtils.isEmpty(seafood)) {
                sb.append("${getString(R.string.chat_gpt_health_diet_seafood)}(${seafood}g) ")
            }
        } else {
            // Without a cuisine selection, the method returns here. Any taste selection is then
            // ignored.
            val select2 = dishList.firstOrNull { it.isSelect } ?: return sb.toString()
            sb.append(" ${getString(R.string.chat_gpt_health_diet_cuisine)} ${select2.text}")

            val select3 = tasteList.firstOrNull { it.isSelect } ?: return sb.toString()
            sb.append(" ${getString(R.string.chat_gpt_health_diet_taste_preference)} ${select3.text}")
        }
        return sb.toString()
    }

    /**
     * Returns only the user's raw description, without the labels, meal type or amounts that
     * createRealQuestion adds.
     */
    override fun createQuestion(): String {
        return mBinding.viewEat.etGptContent.text.toString()
    }

    /**
     * Every question from this screen is tagged with the diet category.
     */
    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_DIET
    }
}
