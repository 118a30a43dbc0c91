package com.evrelin.commponent.module.data

/**
 * Query settings for sport records: the sport types (empty = all), the start time range in epoch
 * seconds, newest first or not, at most limit records (0 = no limit), the upload states to match
 * (synStateList, empty = all, so sessions still running too), and whether records only on the
 * server are fetched too: the OSS files in ossPathList (their addresses as the server lists them).
 * Built with Builder.
 */
class SportConfig private constructor(
    val type: List<Int>,
    val startDate: Long,
    val endDate: Long,
    val isDesc: Boolean,
    val limit: Int,
    val isQueryOss: Boolean,
    val synStateList: List<Int>,
    val ossPathList: List<String>,
) {
    class Builder(
        private val type: List<Int>,
        private val startDate: Long,
        private val endDate: Long,
    ) {
        private var isDesc = false
        private var limit = 0
        private var isQueryOss = true
        private var synStateList: List<Int> = emptyList()
        private var ossPathList: List<String> = emptyList()

        fun setSynStateList(list: List<Int>): Builder = apply { synStateList = list }

        fun setOssPathList(list: List<String>): Builder = apply { ossPathList = list }

        fun setIsDesc(desc: Boolean): Builder = apply { isDesc = desc }

        fun setLimit(limit: Int): Builder = apply { this.limit = limit }

        fun setQueryOss(queryOss: Boolean): Builder = apply { isQueryOss = queryOss }

        fun build(): SportConfig =
            SportConfig(type, startDate, endDate, isDesc, limit, isQueryOss, synStateList, ossPathList)
    }

    override fun toString(): String =
        "SportConfig(type=$type, startDate=$startDate, endDate=$endDate, isDesc=$isDesc, limit=$limit, " +
            "isQueryOss=$isQueryOss, synStateList=$synStateList, ossPathList=$ossPathList)"
}
