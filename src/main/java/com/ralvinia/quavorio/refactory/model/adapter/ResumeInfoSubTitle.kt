/*
 * Builds a one-line résumé subtitle from up to four fields in a fixed order: address, gender,
 * maximum work experience with the years-of-experience suffix, then highest degree. A null or
 * blank field is skipped, and each kept field is followed by " / ".
 */
package com.ralvinia.quavorio.refactory.model.adapter

import com.ralvinia.quavorio.refactory.model.data.ResumeData

internal class ResumeInfoSubTitle(private val resume: ResumeData) : () -> String {
    override fun invoke(): String {
        val sex = resume.resumeInfo.gender
        val degree = resume.resumeInfo.highest_degree
        val experience = resume.resumeInfo.work_experience_max
        val address = resume.resumeInfo.present_address
        val stringBuilder = StringBuilder()
        if (!address.isNullOrBlank()) {
            stringBuilder.append(address)
            stringBuilder.append(" / ")
        }
        if (!sex.isNullOrBlank()) {
            stringBuilder.append(sex)
            stringBuilder.append(" / ")
        }
        if (!experience.isNullOrBlank()) {
            stringBuilder.append(experience)
            stringBuilder.append("年经验")
            stringBuilder.append(" / ")
        }
        if (!degree.isNullOrBlank()) {
            stringBuilder.append(degree)
            stringBuilder.append(" / ")
        }
        // drop the trailing separator, if any part was appended
        val slashIndex = stringBuilder.lastIndexOf("/")
        // Example: only address "A" and experience "3" give "A / 3年经验 / "; deleting the last slash
        // leaves its spaces in place. With no fields the index is -1 and the empty string is
        // returned.
        if (slashIndex >= 0) {
            stringBuilder.deleteCharAt(slashIndex)
        }
        return stringBuilder.toString()
    }

}
