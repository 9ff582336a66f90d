/*
 * The three sources a pick can start from: camera, gallery or files.
 */
package com.valvolor.chat.model.enums

enum class PermissionDialogType {
    CAMERA, GALLERY, FILES
}
