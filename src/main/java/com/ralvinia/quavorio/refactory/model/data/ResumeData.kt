package com.ralvinia.quavorio.refactory.model.data

//获取简历详细信息
data class ResumeData(
    val resumeInfo: ResumeBaseInfo,
    val educationList: List<EducationData>,
    val workList: List<WorkedData>,
    val work_experience_tags: List<WorkTagData>,
    val is_interview: String,
    var is_contacted: String,
    val remark: RemarkData
)
