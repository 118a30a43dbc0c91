package com.evrelin.commponent.module.data

/**
 * Query settings for sport records: the sport types (empty = all), the start time range in epoch
 * seconds, newest first or not, at most limit records (0 = no limit), and whether records only on
 * the server are fetched too. Built with Builder.
 */
class SportConfig private constructor(
    val type: List<Int>,
    val startDate: Long,
    val endDate: Long,
    val isDesc: Boolean,
    val limit: Int,
    val isQueryOss: Boolean,
) {
    class Builder(
        private val type: List<Int>,
        private val startDate: Long,
        private val endDate: Long,
    ) {
        private var isDesc = false
        private var limit = 0
        private var isQueryOss = true

        fun setIsDesc(desc: Boolean): Builder = apply { isDesc = desc }

        fun setLimit(limit: Int): Builder = apply { this.limit = limit }

        fun setQueryOss(queryOss: Boolean): Builder = apply { isQueryOss = queryOss }

        fun build(): SportConfig = SportConfig(type, startDate, endDate, isDesc, limit, isQueryOss)
    }

    override fun toString(): String =
        "SportConfig(type=$type, startDate=$startDate, endDate=$endDate, isDesc=$isDesc, limit=$limit, isQueryOss=$isQueryOss)"
}
