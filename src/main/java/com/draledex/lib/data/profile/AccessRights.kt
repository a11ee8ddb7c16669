/*
 * Lists the named access rights, each carrying a rightName string spelled exactly like its
 * constant.
 */
package com.draledex.lib.data.profile

/**
 * Because rightName equals name for every constant, renaming a constant without also changing its
 * string makes the two differ.
 */
enum class AccessRights(val rightName: String) {
    BLOG("BLOG"),
    CAMPUS("CAMPUS"),
    DIRECTORY("DIRECTORY"),
    JOB("JOB"),
    EVALUATION("EVALUATION"),
    FORUM("FORUM"),
    HALL_OF_FAME("HALL_OF_FAME"),
    HELP_PAGE("HELP_PAGE"),
    INTERNSHIP("INTERNSHIP"),
    LIVE("LIVE"),
    MEDIALIBRARY("MEDIALIBRARY"),
    MESSENGER("MESSENGER"),
    NEWSFEED("NEWSFEED"),
    PLANNING("PLANNING"),
    PROFILE("PROFILE"),
    SCHEDULER("SCHEDULER"),
    WORKGROUP("WORKGROUP"),
    SPONSORSHIP("SPONSORSHIP"),
    SCHOOL_CERTIFICATE("SCHOOL_CERTIFICATE"),
    DOORBELL("DOORBELL"),
    TEAMS("TEAMS")
}
