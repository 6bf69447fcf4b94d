/*
 * Client side of de.lorvarel.names.gui.ace_editor_widget.AceEditor: an Ace editor (XML mode,
 * eclipse theme) that fills the client area of the server-side composite ("parent").
 * Loaded before ace.js, so Ace is only used once an editor is created.
 */
(function() {
	'use strict';

	var AceEditor = function(properties) {
		this.parent = rap.getObject(properties.parent);
		this.element = document.createElement("div");
		this.element.style.position = "absolute";
		this.parent.append(this.element);
		this.editor = ace.edit(this.element);
		this.editor.setTheme("ace/theme/eclipse");
		this.editor.session.setMode("ace/mode/xml");
		this.layout = this.layout.bind(this);
		this.parent.addListener("Resize", this.layout);
		this.layout();
	};

	AceEditor.prototype = {

		setFontSize : function(fontSize) {
			this.editor.setFontSize(fontSize);
		},

		setContent : function(content) {
			this.editor.setValue(content, -1);
		},

		gotoLine : function(args) {
			this.editor.gotoLine(args.lineNumber, args.column, args.animate);
		},

		layout : function() {
			var area = this.parent.getClientArea();
			this.element.style.left = area[0] + "px";
			this.element.style.top = area[1] + "px";
			this.element.style.width = area[2] + "px";
			this.element.style.height = area[3] + "px";
			this.editor.resize();
		},

		destroy : function() {
			// the parent's proxy is emptied when the parent is disposed first
			if (this.parent.removeListener) {
				this.parent.removeListener("Resize", this.layout);
			}
			this.editor.destroy();
			if (this.element.parentNode) {
				this.element.parentNode.removeChild(this.element);
			}
		}
	};

	rap.registerTypeHandler("de.lorvarel.names.gui.ace_editor_widget.AceEditor", {
		factory : function(properties) {
			return new AceEditor(properties);
		},
		destructor : "destroy",
		properties : [ "fontSize", "content" ],
		methods : [ "gotoLine" ]
	});
}());
